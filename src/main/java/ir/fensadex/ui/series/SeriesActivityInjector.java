/*
 * Component contract that injects dependencies into a SeriesDetailActivity.
 */
package ir.fensadex.ui.series;

public interface SeriesActivityInjector {
    void injectActivity(SeriesDetailActivity seriesDetailActivity);
}
