package ir.fensadex.ui.payment;

import util.StringHelper;

import provider.ViewModelKeyProvider;

public final class PaymentViewModelProvider implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // Passes the name through a null check before handing it out.
        return StringHelper.checkNotNull(PaymentViewModelNames.getViewModelClassName());
    }
}
