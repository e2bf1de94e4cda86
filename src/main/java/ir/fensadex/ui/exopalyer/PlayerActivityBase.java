package ir.fensadex.ui.exopalyer;

import android.content.Context;

import ir.fensadex.common.ScopedActivity;

import component.ComponentAccessor;
import component.GeneratedComponentHolder;

import listeners.ContextListener;

/**
 * Injects PlayerActivity from the generated component once a context is available.
 */
public abstract class PlayerActivityBase extends ScopedActivity {
    private boolean injected = false;

    PlayerActivityBase() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // The flag ensures one injection per activity instance.
        if (!injected) {
            injected = true;
            ((PlayerInjector) ((GeneratedComponentHolder) ComponentAccessor.cast(this)).generatedComponent()).inject((PlayerActivity) ComponentAccessor.cast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                PlayerActivityBase.this.inject();
            }
        });
    }
}
