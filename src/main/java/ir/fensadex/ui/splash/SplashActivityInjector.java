/*
 * Component contract that injects dependencies into a SplashActivity.
 */
package ir.fensadex.ui.splash;

public interface SplashActivityInjector {
    void injectActivity(SplashActivity splashActivity);
}
