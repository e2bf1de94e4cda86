/*
 * CommentBaseActivity casts its component to this type to inject a CommentActivity.
 */
package ir.fensadex.ui.comment.base;

public interface CommentBaseInjector {
    void inject(CommentActivity activity);
}
