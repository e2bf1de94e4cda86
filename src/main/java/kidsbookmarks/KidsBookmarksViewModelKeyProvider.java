/*
 * The key is a fixed literal, so renaming or moving the view model leaves it unchanged.
 */
package kidsbookmarks;

/**
 * The key of KidsBookmarksViewModel in the view model map: its fully qualified class name.
 */
public final class KidsBookmarksViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.kids.bookmarks.KidsBookmarksViewModel";
  }
}
