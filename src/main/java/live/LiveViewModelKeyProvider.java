/*
 * Needs no instance; the name is written out rather than read from the class.
 */
package live;

/**
 * The key of LiveViewModel in the view model map: its fully qualified class name.
 */
public final class LiveViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.main.live.LiveViewModel";
  }
}
