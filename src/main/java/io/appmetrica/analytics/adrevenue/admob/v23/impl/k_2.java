/*
 * Handles rewarded interstitials: when the arguments match AdValue and RewardedInterstitialAd, it
 * passes the AdValue, a type, the label "rewardedInterstitialAd", and the ad's response info and
 * ad unit id to d_2.a, then the result to the inherited a, and returns true.
 */
package io.appmetrica.analytics.adrevenue.admob.v23.impl;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import io.appmetrica.analytics.coreutils.internal.reflection.ReflectionUtils;
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdType;

public final class k_2 extends g_2 {
    public k_2(d_2 adRevenueFactory, ClientContext clientContext) {
        super(adRevenueFactory, clientContext);
    }

    @Override // io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdRevenueProcessor
    public final boolean process(Object... objArr) {
        if (!ReflectionUtils.isArgumentsOfClasses(objArr, AdValue.class, RewardedInterstitialAd.class)) {
            return false;
        }
        AdValue adValue = (AdValue) objArr[0];
        RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) objArr[1];
        this.a.getClass();
        // The type passed is OTHER, not REWARDED or INTERSTITIAL, so only the label string marks
        // these events as rewarded interstitials.
        a(d_2.a(adValue, ModuleAdType.OTHER, "rewardedInterstitialAd", rewardedInterstitialAd.getResponseInfo(), rewardedInterstitialAd.getAdUnitId()));
        return true;
    }
}
