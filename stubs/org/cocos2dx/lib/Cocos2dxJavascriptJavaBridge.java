// Stand-in for the cocos2d-x engine: logs the JS under TAG.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "JS";

    public static void evalString(String js) {
        Log.i(TAG, js);
    }
}
