/*
 * Provides that splash view model class name as a Dagger Factory; both methods return the same
 * string after Dagger's non-null check.
 */
package ir.fensadex.ui.splash;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SplashViewModelProvider implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SplashViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
