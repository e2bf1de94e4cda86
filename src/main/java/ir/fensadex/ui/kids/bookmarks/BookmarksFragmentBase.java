/*
 * Ties a KidsBookmarksFragment to its dependency component. On attach, the host context is wrapped
 * once through FragmentComponentManager. The fragment is then injected once through the component
 * cast to KidsBookmarksFragmentInjector. From then on getContext returns the wrapper, and layout
 * inflaters are cloned with a wrapper, so the fragment's context and its inflated views are
 * wrapped for this fragment.
 */
package ir.fensadex.ui.kids.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.kids.KidsBookmarksFragment;
import kidsbookmarks.KidsBookmarksFragmentInjector;

import ir.fensadex.common.ErrorAwareFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BookmarksFragmentBase extends ErrorAwareFragment {
    /**
     * Built lazily from the host context and kept for later calls. The activity check in
     * onAttach(Activity) reads it.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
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
        // For example, before attach the host context is null and the flag is still false, so null
        // is returned. After attach, the same wrapper is returned on every call.
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws if a wrapper from an earlier attach belongs to a different activity than the one
        // now attaching. On the first attach the wrapper is null, so the check passes.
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
        // Set first, so both onAttach overloads or a repeated attach inject only once.
        if (!injected) {
            injected = true;
            ((KidsBookmarksFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((KidsBookmarksFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
