/*
 * The key is a string literal, not a class reference, so renaming or moving the class leaves it
 * unchanged.
 */
package bookmark;

/**
 * The key of BookMarkViewModel in the view model map: its fully qualified class name.
 */
public final class ResultsViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.main.bookMark.BookMarkViewModel";
  }
}
