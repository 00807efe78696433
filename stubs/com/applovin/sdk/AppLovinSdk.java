// Stand-in for the AppLovin MAX SDK (an ad service): one SDK; initializeSdk calls back at once.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    public static final String TAG = "AppLovinSdk";
    private static AppLovinSdk sdk;
    private final AppLovinSdkSettings settings;
    public String mediationProvider;

    private AppLovinSdk(AppLovinSdkSettings settings) {
        this.settings = settings;
    }

    public static AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        if (sdk == null || sdk.settings != settings)
            sdk = new AppLovinSdk(settings);
        return sdk;
    }

    /**
     * Returns whatever the settings overload last built, or null before any such call, unlike the
     * AppLovin SDK, which provides its own instance from a Context.
     */
    public static AppLovinSdk getInstance(Context context) {
        return sdk;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinCmpService getCmpService() {
        return (activity, listener) -> {
            Log.i(TAG, "consent flow shown to an existing user");
            listener.onCompleted(null);
        };
    }

    public void showMediationDebugger() {
        Log.i(TAG, "mediation debugger shown");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
