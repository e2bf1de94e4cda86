package ir.fensadex.ui.comment.adults;

import android.content.Context;

import ir.fensadex.ui.comment.base.CommentActivity;

import component.ComponentAccessor;
import component.GeneratedComponentHolder;

import listeners.ContextListener;

/**
 * Injects AdultsCommentActivity once its context is available; CommentActivity sits above it.
 */
public abstract class AdultsCommentActivityBase extends CommentActivity {
    private boolean injected = false;

    /**
     * Registering in the constructor guarantees the listener is in place before the context
     * callback fires.
     */
    AdultsCommentActivityBase() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // Repeated context callbacks do not inject again.
        if (!injected) {
            injected = true;
            ((AdultsCommentActivityInjector) ((GeneratedComponentHolder) ComponentAccessor.cast(this)).generatedComponent()).inject((AdultsCommentActivity) ComponentAccessor.cast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                AdultsCommentActivityBase.this.inject();
            }
        });
    }
}
