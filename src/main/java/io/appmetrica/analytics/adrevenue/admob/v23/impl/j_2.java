/*
 * Handles rewarded ads: when the arguments match AdValue and RewardedAd, it passes the AdValue,
 * type REWARDED, the label "rewardedAd", and the ad's response info and ad unit id to d_2.a, then
 * the result to the inherited a, and returns true.
 */
package io.appmetrica.analytics.adrevenue.admob.v23.impl;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.appmetrica.analytics.coreutils.internal.reflection.ReflectionUtils;
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdType;

public final class j_2 extends g_2 {
    public j_2(d_2 adRevenueFactory, ClientContext clientContext) {
        super(adRevenueFactory, clientContext);
    }

    @Override // io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdRevenueProcessor
    public final boolean process(Object... objArr) {
        // A mismatch returns false so the composite processor keeps looking.
        if (!ReflectionUtils.isArgumentsOfClasses(objArr, AdValue.class, RewardedAd.class)) {
            return false;
        }
        AdValue adValue = (AdValue) objArr[0];
        RewardedAd rewardedAd = (RewardedAd) objArr[1];
        this.a.getClass();
        a(d_2.a(adValue, ModuleAdType.REWARDED, "rewardedAd", rewardedAd.getResponseInfo(), rewardedAd.getAdUnitId()));
        return true;
    }
}
