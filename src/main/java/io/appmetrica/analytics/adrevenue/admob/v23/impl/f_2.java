/*
 * Handles banners: when the arguments match AdValue and AdView, it passes the AdValue, type
 * BANNER, the label "bannerAd", and the view's response info and ad unit id to d_2.a, then the
 * result to the inherited a, and returns true.
 */
package io.appmetrica.analytics.adrevenue.admob.v23.impl;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;

import io.appmetrica.analytics.coreutils.internal.reflection.ReflectionUtils;
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdType;

public final class f_2 extends g_2 {
    public f_2(d_2 adRevenueFactory, ClientContext clientContext) {
        super(adRevenueFactory, clientContext);
    }

    @Override // io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdRevenueProcessor
    public final boolean process(Object... objArr) {
        // A mismatch returns false so the composite moves on to the next child.
        if (!ReflectionUtils.isArgumentsOfClasses(objArr, AdValue.class, AdView.class)) {
            return false;
        }
        AdValue adValue = (AdValue) objArr[0];
        AdView adView = (AdView) objArr[1];
        this.a.getClass();
        a(d_2.a(adValue, ModuleAdType.BANNER, "bannerAd", adView.getResponseInfo(), adView.getAdUnitId()));
        return true;
    }
}
