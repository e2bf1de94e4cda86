/*
 * Swaps a kids-search fragment's context for a wrapper tied to the fragment and injects the
 * fragment when it attaches. Both onAttach overloads build the wrapper once and then call
 * inject(), which takes a KidsSearchInjector from the fragment's component and passes it the
 * concrete KidsSearchFragment. getContext() and the layout inflater both hand out a fragment-tied
 * wrapper instead of the raw host context.
 */
package ir.fensadex.ui.kids.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ir.fensadex.common.ErrorAwareFragment;

import app.kids.search.KidsSearchFragment;
import app.kids.search.KidsSearchInjector;

public abstract class KidsSearchFragmentBase extends ErrorAwareFragment {
  /**
   * Built on the first attach from the host context and kept for the fragment's life; later
   * attaches reuse the first wrapper.
   */
  private ContextWrapper componentContext;

  // Returns null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /**
   * Read once, together with the wrapper. It starts false, so before the first attach getContext()
   * returns null.
   */
  private boolean disableGetContextFix;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedParent = componentContext;
    // On a re-attach the cached wrapper must lead back to the same activity; a fragment kept
    // across activities fails this check rather than keep the old activity's component.
    Preconditions.checkState(wrappedParent == null
            || FragmentComponentManager.findActivity(wrappedParent) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // androidx's onAttach(Context) may call onAttach(Activity) first; the null check in
    // ensureComponentContext() and the injected flag turn the second pass into a no-op.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      KidsSearchInjector fragmentInjector = ((KidsSearchInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      KidsSearchFragment fragment = (KidsSearchFragment) UnsafeCasts.unsafeCast(this);
      fragmentInjector.inject(fragment);
    }
  }
}
