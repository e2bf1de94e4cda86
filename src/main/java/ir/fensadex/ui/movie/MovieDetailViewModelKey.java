/*
 * Serves one constant string both statically and through Factory.get, which only delegates, so
 * both paths give the same key. The null check wraps a literal, so it always passes.
 */
package ir.fensadex.ui.movie;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * The key under which MovieDetailViewModel is found: its fully qualified class name.
 */
public final class MovieDetailViewModelKey implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("ir.fensadex.ui.movie.MovieDetailViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
