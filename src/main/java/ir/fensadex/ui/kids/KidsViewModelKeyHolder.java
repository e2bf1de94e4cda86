/*
 * Exposes the kids view model name as a Dagger Factory of String. get and the static method both
 * return the same null-checked value.
 */
package ir.fensadex.ui.kids;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class KidsViewModelKeyHolder implements Factory<String> {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(KidsViewModelKey.getViewModelName());
    }

    @Override
    public String get() {
        return getViewModelName();
    }
}
