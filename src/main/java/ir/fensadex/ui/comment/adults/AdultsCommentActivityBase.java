/*
 * Injects an AdultsCommentActivity's members as soon as the activity first receives a context. The
 * constructor adds a context-available listener that calls inject. inject casts the activity to
 * GeneratedComponentManager and hands it to the component viewed as AdultsCommentActivityInjector.
 */
package ir.fensadex.ui.comment.adults;

import android.content.Context;

import ir.fensadex.ui.comment.base.CommentActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class AdultsCommentActivityBase extends CommentActivity {
    private boolean injected = false;

    AdultsCommentActivityBase() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // Guarded by the flag, which is set before injecting, so repeated calls after the first
        // one leave the already injected members untouched.
        if (!injected) {
            injected = true;
            ((AdultsCommentActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AdultsCommentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AdultsCommentActivityBase.this.inject();
            }
        });
    }
}
