/*
 * Bridges the AppLovin MAX ad SDK to a Cocos2d-x JavaScript game. Static methods called from JS
 * create, load and show one interstitial and one rewarded ad, set privacy flags, and open the
 * consent and review flows. The SDK's ad events come back through this listener and are turned
 * into JS calls on the object named by callback, always queued to the GL thread. init must run
 * before any static method, because every one of them uses instance's context. JS readiness and
 * SDK initialization can arrive in either order, and onSdkInitialized is sent when the second of
 * them arrives.
 */
package eu.fenririo.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinCmpError;
import com.applovin.sdk.AppLovinCmpService;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import eu.fenririo.cocos_appsflyer.cocos_appsflyer;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class applovin extends SDKClass implements MaxAdListener, MaxRewardedAdListener {

    public static final String TAG = "ads.applovin";
    static String appKey = "";
    /**
     * js_ready and sdkReady are written only while holding the applovin.class lock. Each side sets
     * its own flag and then reads the other's.
     */
    public static boolean js_ready = false;
    public static boolean sdkReady = false;
    /**
     * Holds 1 when the consent dialog applies, 0 when it does not apply, and -1 for any other
     * state. JS receives it as a string.
     */
    public static int sdkConsent = 0;
    public static boolean showDebug = false;
    static MaxInterstitialAd interstitialAd;
    static MaxRewardedAd rewardedAd;

    /**
     * Set by init. Each static method dereferences it, so calling one before init throws a
     * NullPointerException.
     */
    public static applovin instance;
    /**
     * The JS object path that every callback is prefixed with. It is read when the queued Runnable
     * runs, not when the callback is queued.
     */
    public static String callback = "cc.AppLovin";

    /**
     * Builds calls such as cc.AppLovin.onAdHidden() and runs them on the GL thread, where
     * Cocos2d-x evaluates JavaScript. method is not escaped, so it must be a plain identifier.
     */
    static void callCallback(String method) {
        ((Cocos2dxActivity) instance.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(callback+"."+method+"()");
            }
        });
    }

    public static void createInterstitialAd(String adUnitId) {
        // Replaces any earlier interstitial and starts loading it at once. The context must be a
        // Cocos2dxActivity or the cast throws.
        interstitialAd = new MaxInterstitialAd(adUnitId, (Cocos2dxActivity)instance.getContext());
        interstitialAd.setListener(instance);
        interstitialAd.loadAd();
    }

    public static void createRewardedAd(String adUnitId) {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, (Cocos2dxActivity)instance.getContext());
        rewardedAd.setListener(instance);
        rewardedAd.loadAd();
    }

    /**
     * onSdkInitialized needs both js_ready and sdkReady. Whichever side arrives second fires it,
     * since each path sets its flag and checks the other under the class lock.
     */
    public static synchronized void initApplovin() {
        js_ready = true;

        if(sdkReady) {
            // The consent code goes out as text, so a consent value of 1 produces
            // onSdkInitialized("1").
            callCallback("onSdkInitialized", Integer.toString(sdkConsent));

            if(showDebug)
                AppLovinSdk.getInstance(instance.getContext()).showMediationDebugger();
        }
    }

    public static void loadInterstitialAd() {
        // Does nothing until createInterstitialAd has stored an ad.
        if (interstitialAd != null)
            interstitialAd.loadAd();
    }

    public static void loadRewardedAd() {
        if (rewardedAd != null)
            rewardedAd.loadAd();
    }

    public static void setMuted(boolean muted) {
        AppLovinSdk.getInstance(instance.getContext()).getSettings().setMuted(muted);
    }

    public static void showAppLovinConsentFlow() {
        // The completion result is ignored, so JS gets no callback when the consent flow ends.
        AppLovinSdk.getInstance(instance.getContext()).getCmpService().showCmpForExistingUser((Activity)instance.getContext(), new AppLovinCmpService.OnCompletedListener() {
            @Override
            public void onCompleted(AppLovinCmpError error) {
                // No action needed once the consent flow completes.
            }
        });
    }

    public static void showIAPReview() {
        ReviewManager manager = ReviewManagerFactory.create(instance.getContext());
        // Review info is requested asynchronously, and the flow is launched only if that request
        // succeeds. A failure is only logged, and JS is not told.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    manager.launchReviewFlow((Activity)instance.getContext(), reviewInfo);
                } else {
                    Log.d(TAG, "#ALEX failed to open IAP review");
                }
            }
        });
    }

    public static void showInterstitialAd() {
        // Shows the ad only once it has loaded. Otherwise the attempt is logged together with the
        // ad object, which may be null.
        if (interstitialAd != null && interstitialAd.isReady()) {
            Log.d(TAG, "showInterstitialAd: true");
            interstitialAd.showAd();
        } else
            Log.d(TAG, "showInterstitialAd: false" + interstitialAd);
    }

    public static void showRewardedAd() {
        // When no rewarded ad is ready, this returns without sending any callback to JS.
        if (rewardedAd != null && rewardedAd.isReady())
            rewardedAd.showAd();
    }

    @Override
    public void init(final Context c) {
        // Stored first, because the listeners and static methods reach the context through
        // instance.
        instance = this;
        super.init(c);

        Log.d(TAG, "init");
        AppLovinSdkSettings settings = new AppLovinSdkSettings( c );
        // Turns on the SDK's terms-and-privacy flow and supplies the two page URIs it shows.
        settings.getTermsAndPrivacyPolicyFlowSettings().setEnabled( true );

        settings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri( Uri.parse( "https://www.publisher.example/game/pages/privacy.php" ) );
        settings.getTermsAndPrivacyPolicyFlowSettings().setTermsOfServiceUri( Uri.parse( "https://www.game.example/pages/terms.php" ) );

        // Creates the SDK instance with these settings and the "max" mediation provider before
        // initialization starts.
        AppLovinSdk.getInstance(settings, getContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(getContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // Uses the same lock as the static synchronized initApplovin, so exactly one of
                // the two paths sees both flags set when the second flag arrives.
                synchronized (applovin.class) {
                    sdkReady = true;
                    // Maps the consent dialog state to an int: APPLIES becomes 1, DOES_NOT_APPLY
                    // becomes 0, and any other state becomes -1.
                    sdkConsent = (configuration.getConsentDialogState() ==  AppLovinSdkConfiguration.ConsentDialogState.APPLIES) ? 1 : (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY) ? 0 : -1;
                    // Attribution tracking starts as soon as the SDK is ready, whether or not JS
                    // has signalled readiness.
                    cocos_appsflyer.startTracking();
                    if(js_ready) {
                        callCallback("onSdkInitialized", Integer.toString(sdkConsent));

                        if(showDebug)
                            AppLovinSdk.getInstance(instance.getContext()).showMediationDebugger();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal.
    static String escapeJs(String value) {
        // A null value becomes the text null inside the quotes, so JS receives the string "null"
        // rather than null.
        if (value == null)
            return "null";
        // Backslashes are doubled first, so the ones added for quotes are not doubled again. For
        // example, a"b\c becomes a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    static void callCallback(String method, final String param1) {
        ((Cocos2dxActivity) instance.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Every argument is escaped and quoted. For example, method "x" with param1 "y"
                // yields cc.AppLovin.x("y").
                Cocos2dxJavascriptJavaBridge.evalString(callback+"."+method+"(\""+escapeJs(param1)+"\")");
            }
        });
    }

    static void callCallback(String method, final String param1, final String param2) {
        ((Cocos2dxActivity) instance.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(callback+"."+method+"(\""+escapeJs(param1)+"\",\""+escapeJs(param2)+"\")");
            }
        });
    }

    static void callCallback(String method, final String param1, final String param2, final String param3) {
        ((Cocos2dxActivity) instance.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(callback+"."+method+"(\""+escapeJs(param1)+"\",\""+escapeJs(param2)+"\", \""+escapeJs(param3)+"\")");
            }
        });
    }

    /**
     * The value is evaluated as code, not escaped. Runnables already queued but not yet run will
     * also use the new value.
     */
    public static void initCallbackString(String _callback) {
        callback = _callback;
    }

    public static void setDoNotSell(boolean value) {
        // The three privacy setters pass their flag straight to the SDK, together with instance's
        // context.
        AppLovinPrivacySettings.setDoNotSell(value, instance.getContext());
    }

    public static void setHasUserConsent(boolean value) {
        AppLovinPrivacySettings.setHasUserConsent(value, instance.getContext());
    }

    public static void setIsAgeRestrictedUser(boolean value) {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(value, instance.getContext());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        callCallback("onAdClicked", ad.getFormat().getLabel(), ad.getAdUnitId());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Packs the error into one argument as code!|!message!|!load-failure-info, so JS can split
        // it on "!|!".
        callCallback("onAdDisplayFailed", ad.getFormat().getLabel(), ad.getAdUnitId(), error.getCode()+"!|!"+error.getMessage()+"!|!"+error.getAdLoadFailureInfo());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        callCallback("onAdDisplayed", ad.getFormat().getLabel(), ad.getAdUnitId());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        callCallback("onAdHidden", ad.getFormat().getLabel(), ad.getAdUnitId());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Load failure has no MaxAd, so JS gets two arguments, the ad unit id and the packed
        // error, instead of a format label and an id.
        callCallback("onAdLoadFailed", adUnitId, error.getCode()+"!|!"+error.getMessage()+"!|!"+error.getAdLoadFailureInfo());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        callCallback("onAdLoaded", ad.getFormat().getLabel(), ad.getAdUnitId());
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        callCallback("onRewardedVideoCompleted", ad.getFormat().getLabel(), ad.getAdUnitId());
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        callCallback("onRewardedVideoStarted", ad.getFormat().getLabel(), ad.getAdUnitId());
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward amount is sent as a decimal string. An amount of 10 arrives as "10".
        callCallback("onUserRewarded", ad.getFormat().getLabel(), ad.getAdUnitId(), Integer.toString(reward.getAmount()));
    }

}
