/*
 * Contract through which a SearchFilterDialogFragment receives its injected dependencies.
 */
package ui.filter;

public interface FragmentInjector {
    void inject(SearchFilterDialogFragment fragment);
}
