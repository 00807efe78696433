// Stand-in for the AppLovin MAX SDK (an ad service).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }

    /** The state that initialization reports; only a test sets it. */
    public static ConsentDialogState consentDialogState = ConsentDialogState.UNKNOWN;

    public ConsentDialogState getConsentDialogState() {
        return consentDialogState;
    }
}
