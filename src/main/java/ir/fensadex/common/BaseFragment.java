/*
 * On attach the fragment wraps the host context once, keeps the wrapper, and runs inject, which
 * casts the lazily built component to BaseFragmentInjector. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups and inflation made through them reach this fragment's
 * component. The Activity overload of onAttach also rejects a reattach to a different activity.
 */
package ir.fensadex.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ErrorAwareFragment}: owns the fragment component manager, wraps the context
 * so lookups reach the fragment's component, injects on attach and gives view models the Hilt
 * factory. Subclass bases override {@link #inject()} to inject their own fragment.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and never cleared, which is why onAttach(Activity) can detect a
   * later attach to another activity.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper; when true, getContext keeps returning the wrapper even
   * after the fragment has lost its host context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) itself calls onAttach(Activity) when there is a host activity, so
    // both bodies run; the null check and the injected flag keep that to one wrapper and one
    // injection.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // findActivity finds the activity behind the saved wrapper, and a fragment first attached to
    // another activity fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext returns the host's own context; the overridden getContext would return
      // the wrapper that is being built.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix on, a detached fragment reports null like a plain fragment; with it off, the
    // existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself, so views inflated for this fragment get a context tied to its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Same double-checked creation as in the activity base: the lock is taken only while no
    // manager exists.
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
   * inject their own fragment.
   */
  protected void inject() {
    if (!injected) {
      // Flagged before the injection call, so a nested inject does nothing.
      injected = true;
      ((BaseFragmentInjector) generatedComponent()).injectMembers(UnsafeCasts.<ErrorAwareFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
