/*
 * MovieBaseActivity.inject casts the generated component to this type and passes itself.
 */
package ir.fensadex.ui.movie;

/**
 * Implemented by the generated component to inject MovieDetailActivity.
 */
public interface MovieDetailActivityInjector {
    void inject(MovieDetailActivity activity);
}
