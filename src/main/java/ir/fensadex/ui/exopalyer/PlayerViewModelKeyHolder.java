/*
 * Exposes the player view model name as a Dagger Factory of String. get and the static method both
 * return the same null-checked value.
 */
package ir.fensadex.ui.exopalyer;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PlayerViewModelKeyHolder implements Factory<String> {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(PlayerViewModelKey.getViewModelName());
    }

    @Override
    public String get() {
        return getViewModelName();
    }
}
