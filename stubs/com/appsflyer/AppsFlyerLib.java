// Stand-in for the AppsFlyer SDK (ad attribution): start logs that tracking started.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        Log.i("AppsFlyer", "tracking started for " + context.getPackageName());
    }
}
