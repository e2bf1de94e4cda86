/*
 * The adults comment fragment base casts its component to this type to inject the fragment.
 */
package ir.fensadex.ui.comment.adults;

public interface AdultsCommentFragmentInjector {
    void inject(AdultsCommentFragment fragment);
}
