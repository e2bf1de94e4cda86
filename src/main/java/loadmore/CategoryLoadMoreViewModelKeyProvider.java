/*
 * The returned name is a literal, so it changes only when this text is edited, whatever
 * CustomCategoryViewMode is later called.
 */
package loadmore;

/**
 * The key of CustomCategoryViewMode in the view model map: its fully qualified class name.
 */
public final class CategoryLoadMoreViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.main.loadMoreCategory.CustomCategoryViewMode";
  }
}
