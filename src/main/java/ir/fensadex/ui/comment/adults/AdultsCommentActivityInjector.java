/*
 * The adults comment activity base casts its component to this type to inject the activity.
 */
package ir.fensadex.ui.comment.adults;

public interface AdultsCommentActivityInjector {
    void inject(AdultsCommentActivity activity);
}
