/*
 * Injects a CastActivity's members once it first has a context. The constructor registers a
 * context-available listener that calls inject. inject reaches the activity's component through
 * GeneratedComponentManager and passes the activity to it viewed as CastActivityInjector.
 */
package ir.fensadex.ui.cast;

import android.content.Context;

import ir.fensadex.common.ScopedActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CastActivityBase extends ScopedActivity {
    private boolean injected = false;

    CastActivityBase() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // The flag is set before the injector call, so any later call to inject, from the listener
        // or from elsewhere, does nothing.
        if (!injected) {
            injected = true;
            ((CastActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CastActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CastActivityBase.this.inject();
            }
        });
    }
}
