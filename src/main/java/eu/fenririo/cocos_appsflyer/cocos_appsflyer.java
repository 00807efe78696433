/*
 * Init records this plug-in in the static instance and then stores the Context, so the static
 * startTracking can start AppsFlyer with the Context of the plug-in that was initialized last.
 */
package eu.fenririo.cocos_appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.javascript.service.SDKClass;

/**
 * AppsFlyer attribution plug-in. startTracking needs init to have run.
 */
public class cocos_appsflyer extends SDKClass {

    public static cocos_appsflyer instance;

    @Override
    public void init(Context c) {
        instance = this;
        super.init(c);
    }

    public static void startTracking() {
        AppsFlyerLib.getInstance().start(instance.getContext());
    }
}
