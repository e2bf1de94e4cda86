/*
 * Returned as a string literal, so it keeps its exact spelling even if the class is renamed or
 * moved.
 */
package history;

/**
 * The key of WatchedHistoryViewModel in the view model map: its fully qualified class name.
 */
public final class WatchedHistoryViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.main.watchHisrory.WatchedHistoryViewModel";
  }
}
