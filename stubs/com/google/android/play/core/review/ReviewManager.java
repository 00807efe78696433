// Stand-in for Google Play in-app review: fails without the Play Store app; launching logs.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class ReviewManager {

    public static final String TAG = "PlayReview";
    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return new Task<>(true, new ReviewInfo());
        } catch (PackageManager.NameNotFoundException e) {
            return new Task<>(false, null);
        }
    }

    /**
     * Only logs and reports success; the real flow may show Play's review dialog.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i(TAG, "review flow launched with " + reviewInfo);
        return new Task<>(true, null);
    }
}
