package ir.fensadex.ui.kids.series;

import tc.b_2;

/**
 * Supplies the view model key derived from the class name.
 */
public final class KidsSeriesDetailViewModelKeyProvider implements rf.a_2 {
  public static String getKey() {
    return b_2.c(
        KidsSeriesDetailViewModelName.getClassName());
  }
}
