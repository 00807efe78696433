/*
 * Builds the two plug-ins when the activity is created, initializes each with the activity as its
 * Context in array order, and passes pause and resume to each plug-in in that same order after the
 * activity's own handling.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import eu.fenririo.ads.applovin;
import eu.fenririo.cocos_appsflyer.cocos_appsflyer;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * cocos_appsflyer comes first, since applovin's SDK start-up calls cocos_appsflyer.startTracking.
 */
public class AppActivity extends Cocos2dxActivity {

    private SDKClass[] plugins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of this array is the init order that the class comment relies on.
        plugins = new SDKClass[] { new cocos_appsflyer(), new applovin() };
        for (SDKClass plugin : plugins)
            plugin.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (SDKClass plugin : plugins)
            plugin.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (SDKClass plugin : plugins)
            plugin.onResume();
    }
}
