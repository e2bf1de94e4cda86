package ir.fensadex.ui.cast;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Exposes the cast view model key as a dagger Factory.
 */
public final class CastViewModelKeyHolder implements Factory<String> {
    /**
     * Fails fast if the key name is ever null instead of handing null to callers.
     */
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(CastViewModelKey.getViewModelName());
    }

    @Override
    public String get() {
        return getViewModelName();
    }
}
