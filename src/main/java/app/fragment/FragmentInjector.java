/*
 * Single injection hook, implemented by FragmentComponent, that fills a QualitySettingsFragment's
 * dependencies.
 */
package app.fragment;

public interface FragmentInjector {
    void inject(QualitySettingsFragment fragment);
}
