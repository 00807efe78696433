/*
 * A single test with no assertions: it fails only if a call throws, and otherwise its result is
 * the printed log. The session runs the plug-in calls one after another on the instance that setup
 * initialized, and ends with a lifecycle round.
 */
package org.cocos2dx.javascript;

import eu.fenririo.ads.applovin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The README's run: starts the app, makes the game JS's calls and prints the app's log. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        // Setting the stream before setup makes the start-up lines print as well.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        applovin.initCallbackString("cc.AppLovin");
        applovin.initApplovin();
        applovin.setMuted(true);
        applovin.setDoNotSell(false);
        applovin.setHasUserConsent(true);
        applovin.setIsAgeRestrictedUser(false);
        applovin.createInterstitialAd("interstitial-unit");
        // Creating an ad loads it at once, so each show right after it finds an ad ready.
        applovin.showInterstitialAd();
        applovin.createRewardedAd("rewarded-unit");
        applovin.showRewardedAd();
        applovin.showAppLovinConsentFlow();
        applovin.showIAPReview();
        // The pause and resume put the plug-ins' lifecycle lines in the output.
        app.pause().resume();
    }
}
