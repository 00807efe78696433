// Stand-in for the AppLovin MAX SDK (an ad service).
package com.applovin.sdk;

import android.content.Context;

/**
 * Setters ignore the Context and keep values only in memory.
 */
public class AppLovinPrivacySettings {

    public static boolean doNotSell;
    public static boolean hasUserConsent;
    public static boolean isAgeRestrictedUser;

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        isAgeRestrictedUser = value;
    }
}
