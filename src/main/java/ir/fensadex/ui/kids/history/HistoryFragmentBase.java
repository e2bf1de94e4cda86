/*
 * Binds a KidsWatchHistoryFragment to its dependency component. Attaching creates, only once, a
 * FragmentComponentManager wrapper around the host context. It then injects the fragment, also
 * once, by casting its component to KidsWatchHistoryFragmentInjector. getContext and
 * onGetLayoutInflater then expose wrapped contexts instead of the raw host context.
 */
package ir.fensadex.ui.kids.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ir.fensadex.common.ErrorAwareFragment;

import ui.kids.watchhistory.KidsWatchHistoryFragment;
import kidshistory.KidsWatchHistoryFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HistoryFragmentBase extends ErrorAwareFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Set true before the first injection so that later attaches skip it.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Unattached fragments report no context unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Example: once attached, the host context is non-null, so the wrapper built on the first
        // call is returned here each time. Before attach, null is returned because the flag is
        // still false.
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The existing wrapper must point at the same activity; otherwise this fails with the
        // message about a retained fragment. A fresh fragment has no wrapper yet and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle args) {
        LayoutInflater inflater = super.onGetLayoutInflater(args);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        // Only the first call reaches the component. If both onAttach overloads run for one
        // attach, the second call is ignored.
        if (!injected) {
            injected = true;
            ((KidsWatchHistoryFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((KidsWatchHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
