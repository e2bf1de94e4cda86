package ir.fensadex.ui.payment;

import android.content.Context;

import contextaware.ContextReadyListener;

import ir.fensadex.common.ScopedActivity;

import components.ComponentAccessor;
import components.GeneratedComponentHolder;

public abstract class PaymentBaseActivity extends ScopedActivity {
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it exists before any context-ready callback
     * fires.
     */
    PaymentBaseActivity() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // The flag makes repeated context-ready callbacks inject only once.
        if (!this.injected) {
            this.injected = true;
            ((PaymentActivityInjector) ((GeneratedComponentHolder) ComponentAccessor.cast(this)).generatedComponent()).injectActivity((PaymentActivity) ComponentAccessor.cast(this));
        }
    }

    // Injects as soon as the activity's context becomes available.
    private void registerInjector() {
        addContextReadyListener(new ContextReadyListener() {
            @Override
            public void onContextReady(Context context) {
                PaymentBaseActivity.this.inject();
            }
        });
    }
}
