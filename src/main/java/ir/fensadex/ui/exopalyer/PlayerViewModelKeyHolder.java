package ir.fensadex.ui.exopalyer;

import provider.ViewModelKeyProvider;

import util.StringHelper;

public final class PlayerViewModelKeyHolder implements ViewModelKeyProvider {
    /**
     * A null name causes an immediate failure here instead of a later one.
     */
    public static String getViewModelName() {
        return StringHelper.checkNotNull(PlayerViewModelKey.getViewModelName());
    }
}
