/*
 * Makes KidsActivity its own GeneratedComponentManager, backed by an ActivityComponentManager that
 * is created lazily on first use. The constructor registers a context-available listener that
 * calls injectOnce. injectOnce fetches the component through generatedComponent, which creates the
 * manager the first time, and injects the activity through KidsInjector. The default view model
 * factory is routed through DefaultViewModelFactories together with the activity.
 */
package ir.fensadex.ui.kids;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class KidsActivityBase extends FragmentActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check in getComponentManager sees a fully published manager
     * created on another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    KidsActivityBase() {
        registerInjector();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock, so two threads that both pass the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((KidsInjector) generatedComponent()).inject((KidsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Members are injected as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                KidsActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable by subclasses. getComponentManager calls it at most once, while holding the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
