/*
 * KidsActivityBase casts its component to this type to inject a KidsActivity.
 */
package ir.fensadex.ui.kids;

public interface KidsInjector {
    void inject(KidsActivity activity);
}
