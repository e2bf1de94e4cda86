package ir.fensadex.ui.update;

import android.content.Context;

import contextaware.ContextReadyListener;

import ir.fensadex.common.ScopedActivity;

import components.ComponentAccessor;
import components.GeneratedComponentHolder;

public abstract class UpdateBaseActivity extends ScopedActivity {
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it exists before any context-ready callback
     * fires.
     */
    UpdateBaseActivity() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // The flag makes repeated context-ready callbacks inject only once.
        if (!this.injected) {
            this.injected = true;
            ((UpdateActivityInjector) ((GeneratedComponentHolder) ComponentAccessor.cast(this)).generatedComponent()).injectActivity((UpdateActivity) ComponentAccessor.cast(this));
        }
    }

    // Injects as soon as the activity's context becomes available.
    private void registerInjector() {
        addContextReadyListener(new ContextReadyListener() {
            @Override
            public void onContextReady(Context context) {
                UpdateBaseActivity.this.inject();
            }
        });
    }
}
