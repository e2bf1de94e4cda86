/*
 * Handles the app-open case: when the arguments match AdValue and AppOpenAd, it passes the
 * AdValue, type APP_OPEN, the label "appOpenAd", the ad's response info and its ad unit id to
 * d_2.a, hands the result to the inherited a, and returns true to stop the composite.
 */
package io.appmetrica.analytics.adrevenue.admob.v23.impl;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.appmetrica.analytics.coreutils.internal.reflection.ReflectionUtils;
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdType;

public final class e_2 extends g_2 {
    public e_2(d_2 adRevenueFactory, ClientContext clientContext) {
        super(adRevenueFactory, clientContext);
    }

    @Override // io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdRevenueProcessor
    public final boolean process(Object... objArr) {
        // Returning false lets the composite processor offer the arguments to its next child.
        if (!ReflectionUtils.isArgumentsOfClasses(objArr, AdValue.class, AppOpenAd.class)) {
            return false;
        }
        AdValue adValue = (AdValue) objArr[0];
        AppOpenAd appOpenAd = (AppOpenAd) objArr[1];
        this.a.getClass();
        a(d_2.a(adValue, ModuleAdType.APP_OPEN, "appOpenAd", appOpenAd.getResponseInfo(), appOpenAd.getAdUnitId()));
        return true;
    }
}
