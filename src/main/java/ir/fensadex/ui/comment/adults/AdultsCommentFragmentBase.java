/*
 * Connects an AdultsCommentFragment to its dependency component. Each attach builds the context
 * wrapper from the host context through FragmentComponentManager, but only once, and then injects
 * the fragment, also only once, through the component viewed as AdultsCommentFragmentInjector.
 * After that, getContext and onGetLayoutInflater hand out that wrapper instead of the host
 * context.
 */
package ir.fensadex.ui.comment.adults;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ir.fensadex.common.ErrorAwareFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AdultsCommentFragmentBase extends ErrorAwareFragment {
    private ContextWrapper componentContext;
    /**
     * This flag is read when the wrapper is created and is false until then. So before the first
     * attach, getContext sees no host context and returns null.
     */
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
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails with this message if an earlier attach built the wrapper for a different activity.
        // On the first attach the wrapper is still null, so the check passes.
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
        // The flag is set before the call, so repeated attaches, or both onAttach overloads
        // running, inject only once.
        if (!injected) {
            injected = true;
            ((AdultsCommentFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AdultsCommentFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
