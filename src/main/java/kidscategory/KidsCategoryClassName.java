/*
 * Supplies one fixed, fully qualified class name string through a static method.
 */
package kidscategory;

public final class KidsCategoryClassName {
  public static String viewModelClassName() {
    return "ir.fensadex.ui.kids.category.KidsCategoryViewModel";
  }
}
