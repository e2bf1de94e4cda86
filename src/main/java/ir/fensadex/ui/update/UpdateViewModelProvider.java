/*
 * Provides that update view model class name as a Dagger Factory; both methods return the same
 * string after Dagger's non-null check.
 */
package ir.fensadex.ui.update;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class UpdateViewModelProvider implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(UpdateViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
