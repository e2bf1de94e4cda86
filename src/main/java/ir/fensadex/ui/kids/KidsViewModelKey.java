/*
 * Gives the kids view model's fully qualified class name as a fixed string.
 */
package ir.fensadex.ui.kids;

public final class KidsViewModelKey {
    public static String getViewModelName() {
        return "ir.fensadex.ui.kids.KidsViewModel";
    }
}
