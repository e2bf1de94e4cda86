/*
 * Provides that payment view model class name as a Dagger Factory; both methods return the same
 * string after Dagger's non-null check.
 */
package ir.fensadex.ui.payment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PaymentViewModelProvider implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PaymentViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
