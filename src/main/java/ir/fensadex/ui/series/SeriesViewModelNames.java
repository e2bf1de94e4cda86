/*
 * Supplies the fully qualified class name of the series detail view model.
 */
package ir.fensadex.ui.series;

public final class SeriesViewModelNames {
    public static String getViewModelClassName() {
        return "ir.fensadex.ui.series.SeriesDetailViewModel";
    }
}
