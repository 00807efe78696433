// Stand-in for Google Play in-app review (the Play Store app does that work).
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
