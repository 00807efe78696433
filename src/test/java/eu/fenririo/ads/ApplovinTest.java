/*
 * Robolectric tests of the applovin plug-in that bridges game JS and the ad SDKs. Each test drives
 * the plug-in through AppActivity and reads the outcome back from the log: calls to JS appear
 * under the tag JS, and SDK actions appear under the SDK classes' own tags. resetPluginState
 * resets the plug-in's static fields before each test, so no test inherits another's state. Most
 * tests call start first, so that the plug-in has an instance and a Context.
 */
package eu.fenririo.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkConfiguration.ConsentDialogState;
import com.applovin.sdk.AppLovinSdkSettings.TermsAndPrivacyPolicyFlowSettings;
import com.google.android.play.core.review.ReviewManager;

import eu.fenririo.cocos_appsflyer.cocos_appsflyer;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplovinTest {

    @Before
    public void resetPluginState() {
        // These statics outlive a single test, so each is reset; the consent state is reset too,
        // since initialization reports it.
        applovin.js_ready = false;
        applovin.sdkReady = false;
        applovin.showDebug = false;
        applovin.callback = "cc.AppLovin";
        applovin.interstitialAd = null;
        AppLovinSdkConfiguration.consentDialogState = ConsentDialogState.UNKNOWN;
    }

    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> log(String tag) {
        // Only the messages are kept, in logging order, so whole call sequences compare with
        // List.equals.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> js() {
        // Dropping the default cc.AppLovin. prefix keeps the expected calls short; calls to any
        // other target keep their prefix.
        return log("JS").stream().map(call -> call.replace("cc.AppLovin.", "")).collect(Collectors.toList());
    }

    @Test
    public void launcherActivityBringsUpBothPluginsAndForwardsLifecycle() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent resolves through the manifest, so this also checks that AppActivity is
        // the activity the package launches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // Both plug-ins must hold this very activity as their Context after init.
        assertSame(controller.get(), applovin.instance.getContext());
        assertSame(controller.get(), cocos_appsflyer.instance.getContext());
        controller.pause().resume();
        // Expects init, then onResume from setup, then the pause and the resume; only applovin's
        // tag is read.
        assertEquals(List.of("init", "onResume", "onPause", "onResume"), log(applovin.TAG));
    }

    @Test
    public void handshakeConfiguresTheSdkAndTellsJsOnceBothAreReady() {
        // getInstance(Context) returns whatever instance the plug-in built during start.
        AppLovinSdk sdk = AppLovinSdk.getInstance(start());
        TermsAndPrivacyPolicyFlowSettings flow = sdk.getSettings().getTermsAndPrivacyPolicyFlowSettings();
        // The terms and privacy flow must be enabled, with both policy addresses set.
        assertTrue(flow.enabled);
        assertEquals("https://www.publisher.example/game/pages/privacy.php", flow.privacyPolicyUri.toString());
        assertEquals("https://www.game.example/pages/terms.php", flow.termsOfServiceUri.toString());
        assertEquals("max", sdk.mediationProvider);
        // Exactly one AppsFlyer line means start-up started tracking once.
        assertEquals(1, log("AppsFlyer").size());
        // start alone sends no JS; onSdkInitialized appears only after initApplovin below, once
        // both sides are ready.
        assertEquals(List.of(), js());

        applovin.showDebug = true;
        applovin.initApplovin();
        // For the UNKNOWN consent state the expected argument is -1, while
        // consentReachesJsInEitherOrder expects 1 for APPLIES and 0 for DOES_NOT_APPLY.
        assertEquals(List.of("onSdkInitialized(\"-1\")"), js());
        // With showDebug set, initialization also opens the mediation debugger.
        assertEquals(List.of("mediation debugger shown"), log(AppLovinSdk.TAG));
    }

    @Test
    public void consentReachesJsInEitherOrder() {
        // First order: JS is ready before the SDK, and consent applies.
        AppLovinSdkConfiguration.consentDialogState = ConsentDialogState.APPLIES;
        applovin.initApplovin();
        start();
        // Clearing js_ready makes the second round begin with JS not ready, so the SDK initializes
        // before initApplovin.
        applovin.js_ready = false;
        AppLovinSdkConfiguration.consentDialogState = ConsentDialogState.DOES_NOT_APPLY;
        start();
        applovin.initApplovin();
        // Each order yields exactly one message, carrying the consent state that is current when
        // it is sent.
        assertEquals(List.of("onSdkInitialized(\"1\")", "onSdkInitialized(\"0\")"), js());
    }

    @Test
    public void eventsGoToTheCallbackTargetWithEscapedArguments() {
        start();
        // From here on, events go to game.ads instead of the default target.
        applovin.initCallbackString("game.ads");
        // The unit id holds a quote, a backslash and a newline, and the expected call shows each
        // of them backslash-escaped inside the JS string.
        applovin.createInterstitialAd("unit \"a\\b\nc");
        assertEquals(List.of("game.ads.onAdLoaded(\"INTERSTITIAL\",\"unit \\\"a\\\\b\\nc\")"), js());
    }

    @Test
    public void interstitialShowsOnlyWhenReady() {
        start();
        applovin.showInterstitialAd();
        // Index 2 skips the init and onResume lines that start writes.
        assertEquals("showInterstitialAd: falsenull", log(applovin.TAG).get(2));
        applovin.createInterstitialAd("i");
        // Creating loads the ad at once, so the first show plays it. That leaves the ad not ready,
        // so the second show sends nothing until loadInterstitialAd loads it again.
        applovin.showInterstitialAd();
        applovin.showInterstitialAd();
        applovin.loadInterstitialAd();
        String ad = "(\"INTERSTITIAL\",\"i\")";
        assertEquals(List.of("onAdLoaded" + ad, "onAdDisplayed" + ad, "onAdHidden" + ad, "onAdLoaded" + ad), js());
    }

    @Test
    public void adFailuresAndClicksReachJsWithThePackedError() {
        start();
        MaxAd ad = new MaxAd(MaxAdFormat.INTERSTITIAL, "i");
        // The listener methods are called directly, with made-up ads and errors, without going
        // through the SDK.
        applovin.instance.onAdClicked(ad);
        applovin.instance.onAdLoadFailed("i", new MaxError(204, "No fill", "none"));
        applovin.instance.onAdDisplayFailed(ad, new MaxError(-1, "Timeout", "late"));
        // An error reaches JS as its code, message and failure info joined by !|!: for example,
        // 204, No fill and none give 204!|!No fill!|!none. The display failure has a space before
        // its error argument.
        assertEquals(List.of("onAdClicked(\"INTERSTITIAL\",\"i\")", "onAdLoadFailed(\"i\",\"204!|!No fill!|!none\")",
                "onAdDisplayFailed(\"INTERSTITIAL\",\"i\", \"-1!|!Timeout!|!late\")"), js());
    }

    @Test
    public void rewardedAdRewardsTheUser() {
        start();
        // The same create, show, show, load pattern as the interstitial, with the reward events
        // between displayed and hidden and a reward amount of 1.
        applovin.createRewardedAd("r");
        applovin.showRewardedAd();
        applovin.showRewardedAd();
        applovin.loadRewardedAd();
        String ad = "(\"REWARDED\",\"r\")";
        assertEquals(List.of("onAdLoaded" + ad, "onAdDisplayed" + ad, "onRewardedVideoStarted" + ad,
                "onRewardedVideoCompleted" + ad, "onUserRewarded(\"REWARDED\",\"r\", \"1\")", "onAdHidden" + ad,
                "onAdLoaded" + ad), js());
    }

    @Test
    public void setMutedReachesTheSdkSettings() {
        AppActivity activity = start();
        applovin.setMuted(true);
        // The flag must land on the settings of the SDK instance that was built at start.
        assertTrue(AppLovinSdk.getInstance(activity).getSettings().muted);
    }

    @Test
    public void privacyFlagsReachAppLovin() {
        start();
        applovin.setDoNotSell(true);
        applovin.setHasUserConsent(true);
        applovin.setIsAgeRestrictedUser(true);
        assertTrue(AppLovinPrivacySettings.doNotSell && AppLovinPrivacySettings.hasUserConsent
                && AppLovinPrivacySettings.isAgeRestrictedUser);
    }

    @Test
    public void consentFlowIsShownToAnExistingUser() {
        start();
        applovin.showAppLovinConsentFlow();
        // The plug-in must use the consent service's existing-user flow, which logs one line here.
        assertEquals(List.of("consent flow shown to an existing user"), log(AppLovinSdk.TAG));
    }

    @Test
    public void reviewIsLaunchedOnlyWhereThePlayStoreIsInstalled() {
        AppActivity activity = start();
        applovin.showIAPReview();
        // Without the Play Store package the review request fails, so only the failure line is
        // logged and no flow is launched.
        assertEquals("#ALEX failed to open IAP review", log(applovin.TAG).get(2));
        assertEquals(List.of(), log(ReviewManager.TAG));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Once the package is installed the request succeeds, so the flow is launched with the
        // returned ReviewInfo. That object is matched only by class name, because its hash differs
        // on each run.
        shadowOf(activity.getPackageManager()).installPackage(store);
        applovin.showIAPReview();
        assertTrue(log(ReviewManager.TAG).get(0).matches("review flow launched with .*ReviewInfo@.*"));
    }

    @Test
    public void startTrackingStartsAppsFlyerWithTheAppsContext() {
        start();
        cocos_appsflyer.startTracking();
        // subList(1, 2) skips the line that start already logged, leaving startTracking's own
        // line; the package name comes from the app's Context.
        assertEquals(List.of("tracking started for org.cocos2dx.javascript"), log("AppsFlyer").subList(1, 2));
    }
}
