/*
 * Holds the fully qualified class name of the movie-detail view model as a literal.
 */
package ir.fensadex.ui.kids.movie;

public final class KidsMovieDetailViewModelName {
  public static String getClassName() {return "ir.fensadex.ui.kids.movie.KidsMovieDetailViewModel";}
}
