/*
 * Gives the cast view model's fully qualified class name as a fixed string.
 */
package ir.fensadex.ui.cast;

public final class CastViewModelKey {
    public static String getViewModelName() {
        return "ir.fensadex.ui.cast.CastViewModel";
    }
}
