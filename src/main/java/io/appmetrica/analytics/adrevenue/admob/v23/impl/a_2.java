/*
 * Composite ad revenue processor that offers the same arguments to six type-specific processors in
 * a fixed order. Each child checks the argument classes itself and returns false on a mismatch, so
 * a call that matches no child returns false and nothing is reported. The description string is
 * constant.
 */
package io.appmetrica.analytics.adrevenue.admob.v23.impl;

import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdRevenueProcessor;

import java.util.ArrayList;
import java.util.Iterator;

public final class a_2 implements ModuleAdRevenueProcessor {
    public final ArrayList a = new ArrayList();

    public a_2(d_2 adRevenueFactory, ClientContext clientContext) {
        this.a.add(new f_2(adRevenueFactory, clientContext));
        this.a.add(new h_2(adRevenueFactory, clientContext));
        this.a.add(new i_2(adRevenueFactory, clientContext));
        this.a.add(new j_2(adRevenueFactory, clientContext));
        this.a.add(new k_2(adRevenueFactory, clientContext));
        this.a.add(new e_2(adRevenueFactory, clientContext));
    }

    @Override // io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdRevenueProcessor
    public final String getDescription() {
        return "AdMob";
    }

    @Override // io.appmetrica.analytics.modulesapi.internal.client.adrevenue.ModuleAdRevenueProcessor
    public final boolean process(Object... objArr) {
        // Short-circuits: children after the first one that returns true are never called, and
        // every child sees the same unmodified array.
        Iterator it = this.a.iterator();
        while (it.hasNext()) {
            if (((ModuleAdRevenueProcessor) it.next()).process(objArr)) {
                return true;
            }
        }
        return false;
    }
}
