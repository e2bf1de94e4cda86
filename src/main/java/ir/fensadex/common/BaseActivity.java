/*
 * The constructor registers a context-available listener that runs inject. inject casts the
 * generated component to BaseActivityInjector and injects this activity. The component manager is
 * created on first use under double-checked locking, and the default view model factory is routed
 * through Hilt.
 */
package ir.fensadex.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ScopedActivity}: owns the activity component manager, injects once the
 * context is available and gives view models the Hilt factory. Subclass bases override
 * {@link #inject()} to inject their own activity.
 */
public abstract class BaseActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked first read in componentManager sees a fully built manager from any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseActivity() {
    super();
    initHiltInternal();
  }

  // Registered in the constructor so the listener exists before the context arrives.
  private void initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Dispatches to the most derived inject, so a subclass override replaces this class's
        // injection.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable so a subclass can supply another manager; it is called at most once, and only
   * under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once a manager exists; the inner one, taken under the lock,
    // stops two threads that both saw null from each creating a manager.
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
   * The one inject hook: runs once per instance; the *Base classes of the screens override it to
   * inject their own activity.
   */
  protected void inject() {
    if (!injected) {
      // Set before the injection call, so any nested call to inject during injection returns at
      // once.
      injected = true;
      ((BaseActivityInjector) generatedComponent()).injectMembers(UnsafeCasts.<ScopedActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // viewModels() without an explicit factory uses this one, so the view models it creates come
    // through the Hilt factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
