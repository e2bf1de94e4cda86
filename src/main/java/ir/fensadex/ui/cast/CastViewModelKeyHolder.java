package ir.fensadex.ui.cast;

import provider.ViewModelKeyProvider;

import util.StringHelper;

/**
 * Exposes the cast view model key through the ViewModelKeyProvider type.
 */
public final class CastViewModelKeyHolder implements ViewModelKeyProvider {
    /**
     * Fails fast if the key name is ever null instead of handing null to callers.
     */
    public static String getViewModelName() {
        return StringHelper.checkNotNull(CastViewModelKey.getViewModelName());
    }
}
