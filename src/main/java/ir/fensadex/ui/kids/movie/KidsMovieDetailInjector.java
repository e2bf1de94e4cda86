/*
 * Lets a component fill in the dependencies of a KidsMovieDetailActivity.
 */
package ir.fensadex.ui.kids.movie;

public interface KidsMovieDetailInjector {
  void inject(KidsMovieDetailActivity activity);
}
