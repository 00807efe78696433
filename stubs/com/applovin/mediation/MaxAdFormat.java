// Stand-in for the AppLovin MAX SDK (an ad service).
package com.applovin.mediation;

public enum MaxAdFormat {

    INTERSTITIAL,
    REWARDED;

    public String getLabel() {
        return name();
    }
}
