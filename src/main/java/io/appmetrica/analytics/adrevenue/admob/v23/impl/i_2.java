/*
 * Handles native ads: when the arguments match AdValue and NativeAd, it passes the AdValue, type
 * NATIVE, the label "nativeAd" and the ad's response info to d_2.a, then the result to the
 * inherited a, and returns true.
 */
package io.appmetrica.analytics.adrevenue.admob.v23.impl;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;

import io.appmetrica.analytics.coreutils.internal.reflection.ReflectionUtils;
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdType;

public final class i_2 extends g_2 {
    public i_2(d_2 adRevenueFactory, ClientContext clientContext) {
        super(adRevenueFactory, clientContext);
    }

    @Override // io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdRevenueProcessor
    public final boolean process(Object... objArr) {
        if (!ReflectionUtils.isArgumentsOfClasses(objArr, AdValue.class, NativeAd.class)) {
            return false;
        }
        AdValue adValue = (AdValue) objArr[0];
        NativeAd nativeAd = (NativeAd) objArr[1];
        this.a.getClass();
        // Null fills the ad unit id position, because this handler reads no ad unit id from the
        // NativeAd.
        a(d_2.a(adValue, ModuleAdType.NATIVE, "nativeAd", nativeAd.getResponseInfo(), null));
        return true;
    }
}
