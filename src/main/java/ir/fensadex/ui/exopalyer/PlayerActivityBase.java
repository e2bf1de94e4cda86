/*
 * Injects a PlayerActivity's members once it first has a context. The constructor registers a
 * context-available listener that calls inject. inject reaches the component through
 * GeneratedComponentManager and passes the activity to it viewed as PlayerInjector.
 */
package ir.fensadex.ui.exopalyer;

import android.content.Context;

import ir.fensadex.common.ScopedActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class PlayerActivityBase extends ScopedActivity {
    private boolean injected = false;

    PlayerActivityBase() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // The flag is set before the injector call, so any repeat call to inject does nothing.
        if (!injected) {
            injected = true;
            ((PlayerInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PlayerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PlayerActivityBase.this.inject();
            }
        });
    }
}
