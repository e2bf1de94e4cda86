/*
 * Sets up member injection for MovieDetailActivity. The constructor registers a context-available
 * listener, and its callback calls inject. inject asks the generated component for a
 * MovieDetailActivityInjector and passes this instance to it. The casts require the instance to be
 * both a MovieDetailActivity and a GeneratedComponentManager; otherwise they throw
 * ClassCastException.
 */
package ir.fensadex.ui.movie;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.fensadex.common.ScopedActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects MovieDetailActivity from the generated component once the activity has a context.
 */
public abstract class MovieBaseActivity extends ScopedActivity {
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can call it; the listener is therefore
     * in place before any context arrives.
     */
    MovieBaseActivity() {
        registerInjector();
    }

    @Override
    protected void inject() {
        // The flag keeps a second context callback from injecting the same instance twice.
        if (!injected) {
            injected = true;
            ((MovieDetailActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MovieDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MovieBaseActivity.this.inject();
            }
        });
    }
}
