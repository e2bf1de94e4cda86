/*
 * Gives LivePlayerActivity its Hilt wiring: the constructor registers a context listener, the
 * listener calls injectMembers, and injectMembers takes the activity component from a manager
 * created lazily on first use and casts it to LivePlayerActivityInjector. The default view model
 * factory is swapped for Hilt's, so the view models the activity asks for are injected too.
 */
package ir.fensadex.ui.main.live.livePlayer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Live player activity base that owns its component manager and injects itself once the context is
 * available.
 */
public abstract class LivePlayerBaseActivity extends androidx.fragment.app.FragmentActivity implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that reads a non-null value also sees the fully built manager; the
   * double-checked lookup below depends on this.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * A private lock object means outside code that locks on the activity can't block manager
   * creation.
   */
  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply another manager; it is called at most once per
   * instance.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the manager.
    return getComponentManager().generatedComponent();
  }

  /**
   * Set before injecting, so a repeated call returns without injecting again.
   */
  private boolean injected = false;

  protected void injectMembers() {
    // Runs once; the flag stops a second injection into already set fields.
    if (!injected) {
      injected = true;
      // This cast throws ClassCastException if the component does not implement
      // LivePlayerActivityInjector.
      LivePlayerActivityInjector fragmentInjector = ((LivePlayerActivityInjector) generatedComponent());
      LivePlayerActivity activity = (LivePlayerActivity) UnsafeCasts.unsafeCast(this);
      fragmentInjector.injectMembers(activity);
    }
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  LivePlayerBaseActivity() {
    registerInjectCallback();
  }

  // Injects as soon as the activity has a context.
  private void registerInjectCallback() {
    // Registered in the constructor so the listener exists before the context arrives; registering
    // later could miss the first callback.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory wraps the default one, so view models get Hilt injection and plain ones
    // still fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
