/*
 * The cast activity base casts its component to this type to inject a CastActivity.
 */
package ir.fensadex.ui.cast;

public interface CastActivityInjector {
    void inject(CastActivity activity);
}
