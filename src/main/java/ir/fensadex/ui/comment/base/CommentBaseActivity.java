/*
 * Injects a CommentActivity's members once, when the activity first gets a context. The
 * constructor registers a listener that calls inject. inject casts itself to
 * GeneratedComponentManager and passes itself, cast to CommentActivity, to the component viewed as
 * CommentBaseInjector.
 */
package ir.fensadex.ui.comment.base;

import android.content.Context;

import ir.fensadex.common.ScopedActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CommentBaseActivity extends ScopedActivity {
    private boolean injected = false;

    CommentBaseActivity() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // The flag goes true before injecting, so any later inject call is a no-op, even one made
        // by ScopedActivity.
        if (!injected) {
            injected = true;
            ((CommentBaseInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CommentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CommentBaseActivity.this.inject();
            }
        });
    }
}
