/*
 * Static and stateless; the literal must be edited by hand if KidsSearchViewModel moves.
 */
package kidssearch;

/**
 * The key of KidsSearchViewModel in the view model map: its fully qualified class name.
 */
public final class KidsSearchViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.kids.search.KidsSearchViewModel";
  }
}
