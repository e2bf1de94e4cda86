/*
 * Injects a splash activity through Hilt once its context is available, using the component that
 * the activity itself exposes; the listener is registered in the constructor so it is in place
 * before that moment.
 */
package ir.fensadex.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.fensadex.common.ScopedActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SplashBaseActivity extends ScopedActivity {
    private boolean injected = false;

    SplashBaseActivity() {
        registerInjector();
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // Set first so any later call does nothing; the casts need this object to be a
            // SplashActivity that implements GeneratedComponentManager.
            this.injected = true;
            ((SplashActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Injects as soon as the activity's context becomes available.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SplashBaseActivity.this.inject();
            }
        });
    }
}
