package ir.fensadex.ui.comment.base;

import android.content.Context;

import ir.fensadex.common.ScopedActivity;

import component.ComponentAccessor;
import component.GeneratedComponentHolder;

import listeners.ContextListener;

/**
 * Injects CommentActivity once the activity has a context.
 */
public abstract class CommentBaseActivity extends ScopedActivity {
    private boolean injected = false;

    /**
     * Registers the callback before any context is available so no injection is skipped.
     */
    CommentBaseActivity() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // Only the first context callback performs injection.
        if (!injected) {
            injected = true;
            ((CommentBaseInjector) ((GeneratedComponentHolder) ComponentAccessor.cast(this)).generatedComponent()).inject((CommentActivity) ComponentAccessor.cast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                CommentBaseActivity.this.inject();
            }
        });
    }
}
