package ir.fensadex.ui.kids;

import provider.ViewModelKeyProvider;

import util.StringHelper;

public final class KidsViewModelKeyHolder implements ViewModelKeyProvider {
    public static String getViewModelName() {
        // Throws instead of returning a null key name.
        return StringHelper.checkNotNull(KidsViewModelKey.getViewModelName());
    }
}
