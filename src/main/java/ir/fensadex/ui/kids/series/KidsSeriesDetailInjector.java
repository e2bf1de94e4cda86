/*
 * Lets a component fill in the dependencies of a KidsSeriesDetailActivity.
 */
package ir.fensadex.ui.kids.series;

public interface KidsSeriesDetailInjector {
  void inject(KidsSeriesDetailActivity activity);
}
