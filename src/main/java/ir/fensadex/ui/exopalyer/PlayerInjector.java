/*
 * The player activity base casts its component to this type to inject a PlayerActivity.
 */
package ir.fensadex.ui.exopalyer;

public interface PlayerInjector {
    void inject(PlayerActivity activity);
}
