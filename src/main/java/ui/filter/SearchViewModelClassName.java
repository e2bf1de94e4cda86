/*
 * Supplies a fully qualified view model class name as a constant string.
 */
package ui.filter;

public final class SearchViewModelClassName {
    public static String getClassName() {
        return "ir.fensadex.ui.main.search.SearchViewModel";
    }
}
