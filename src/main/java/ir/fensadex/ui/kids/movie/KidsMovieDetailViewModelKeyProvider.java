package ir.fensadex.ui.kids.movie;

import tc.b_2;

/**
 * Supplies the view model key derived from the class name.
 */
public final class KidsMovieDetailViewModelKeyProvider implements rf.a_2 {
  public static String getKey() {
    return b_2.c(
        KidsMovieDetailViewModelName.getClassName());
  }
}
