/*
 * Supplies the fully qualified class name of the splash view model.
 */
package ir.fensadex.ui.splash;

public final class SplashViewModelNames {
    public static String getViewModelClassName() {
        return "ir.fensadex.ui.splash.SplashViewModel";
    }
}
