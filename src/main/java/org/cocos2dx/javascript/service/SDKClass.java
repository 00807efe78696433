package org.cocos2dx.javascript.service;

import android.content.Context;

/**
 * Base class of the game's plug-ins. init keeps the app's activity.
 */
public class SDKClass {

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
