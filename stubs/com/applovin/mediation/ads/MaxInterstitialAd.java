// Stand-in for the AppLovin MAX SDK (an ad service): every load is filled at once; once shown, not ready.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    final MaxAd ad;
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this(new MaxAd(MaxAdFormat.INTERSTITIAL, adUnitId));
    }

    MaxInterstitialAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        listener.onAdDisplayed(ad);
        play();
        ready = false;
        listener.onAdHidden(ad);
    }

    void play() {
    }
}
