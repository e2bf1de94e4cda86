/*
 * Declares one inject call, which takes the CommentFragment from app.comment.
 */
package kidscomment;

import app.comment.CommentFragment;

/**
 * Implemented by the generated component to inject the kids comment form.
 */
public interface CommentFragmentInjector {
    void inject(CommentFragment fragment);
}
