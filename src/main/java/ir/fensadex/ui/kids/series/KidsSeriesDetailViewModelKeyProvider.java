/*
 * Supplies the series-detail view model's class name as a String, through static getKey() or the
 * Factory get() that forwards to it.
 */
package ir.fensadex.ui.kids.series;

import dagger.internal.Preconditions;

public final class KidsSeriesDetailViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        KidsSeriesDetailViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
