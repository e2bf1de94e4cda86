/*
 * Provides that series detail view model class name as a Dagger Factory; both methods return the
 * same string after Dagger's non-null check.
 */
package ir.fensadex.ui.series;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SeriesViewModelProvider implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SeriesViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
