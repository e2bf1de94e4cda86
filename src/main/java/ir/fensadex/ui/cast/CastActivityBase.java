package ir.fensadex.ui.cast;

import android.content.Context;

import ir.fensadex.common.ScopedActivity;

import component.ComponentAccessor;
import component.GeneratedComponentHolder;

import listeners.ContextListener;

/**
 * Injects CastActivity from the generated component once the activity has a context.
 */
public abstract class CastActivityBase extends ScopedActivity {
    private boolean injected = false;

    /**
     * The listener is registered here so it is in place before the activity's context becomes
     * available.
     */
    CastActivityBase() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // The flag keeps a second context callback from injecting the same instance twice.
        if (!injected) {
            injected = true;
            ((CastActivityInjector) ((GeneratedComponentHolder) ComponentAccessor.cast(this)).generatedComponent()).inject((CastActivity) ComponentAccessor.cast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                CastActivityBase.this.inject();
            }
        });
    }
}
