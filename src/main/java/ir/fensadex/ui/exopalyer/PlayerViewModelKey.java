/*
 * Gives the player view model's fully qualified class name as a fixed string.
 */
package ir.fensadex.ui.exopalyer;

public final class PlayerViewModelKey {
    public static String getViewModelName() {
        return "ir.fensadex.ui.exopalyer.ExoPlayerViewModel";
    }
}
