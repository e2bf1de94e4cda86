/*
 * Holds the fully qualified class name of the series-detail view model as a literal.
 */
package ir.fensadex.ui.kids.series;

public final class KidsSeriesDetailViewModelName {
  public static String getClassName() {return "ir.fensadex.ui.kids.series.KidsSeriesDetailViewModel";}
}
