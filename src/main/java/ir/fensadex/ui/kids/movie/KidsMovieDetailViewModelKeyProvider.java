/*
 * Supplies the movie-detail view model's class name as a String, through static getKey() or the
 * Factory get() that forwards to it.
 */
package ir.fensadex.ui.kids.movie;

import dagger.internal.Preconditions;

public final class KidsMovieDetailViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        KidsMovieDetailViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
