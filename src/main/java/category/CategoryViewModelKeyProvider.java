/*
 * A literal string, so it does not follow the class if the class is renamed or moved.
 */
package category;

/**
 * The key of CategoryViewModel in the view model map: its fully qualified class name.
 */
public final class CategoryViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.main.category.CategoryViewModel";
  }
}
