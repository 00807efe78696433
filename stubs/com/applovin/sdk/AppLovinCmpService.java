// Stand-in for the AppLovin MAX SDK (an ad service).
package com.applovin.sdk;

import android.app.Activity;

public interface AppLovinCmpService {

    void showCmpForExistingUser(Activity activity, OnCompletedListener listener);

    interface OnCompletedListener {
        void onCompleted(AppLovinCmpError error);
    }
}
