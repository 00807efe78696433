// Stand-in for the AppLovin MAX SDK (an ad service).
package com.applovin.mediation;

public class MaxAd {

    private final MaxAdFormat format;
    private final String adUnitId;

    public MaxAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
