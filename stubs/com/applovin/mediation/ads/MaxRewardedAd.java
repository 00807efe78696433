// Stand-in for the AppLovin MAX SDK (an ad service): one ad per unit, filled at once; showing it rewards.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxInterstitialAd {

    private static final Map<String, MaxRewardedAd> ADS = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(new MaxAd(MaxAdFormat.REWARDED, adUnitId));
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return ADS.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    @Override
    void play() {
        MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
        rewarded.onRewardedVideoStarted(ad);
        rewarded.onRewardedVideoCompleted(ad);
        // The reward amount is fixed at 1 here, where the SDK reports the amount set for the ad
        // unit.
        rewarded.onUserRewarded(ad, new MaxReward(1));
    }
}
