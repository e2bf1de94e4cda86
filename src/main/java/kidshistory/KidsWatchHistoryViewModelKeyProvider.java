/*
 * Returns the same literal on every call; it does not follow KidsWatchHistoryViewModel if that
 * class is renamed.
 */
package kidshistory;

/**
 * The key of KidsWatchHistoryViewModel in the view model map: its fully qualified class name.
 */
public final class KidsWatchHistoryViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.kids.history.KidsWatchHistoryViewModel";
  }
}
