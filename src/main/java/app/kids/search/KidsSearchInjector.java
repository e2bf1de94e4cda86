/*
 * Declares the single member-injection call that fills KidsSearchFragment's injected fields.
 */
package app.kids.search;

/**
 * Implemented by the generated component to inject KidsSearchFragment.
 */
public interface KidsSearchInjector {
    void inject(KidsSearchFragment fragment);
}
