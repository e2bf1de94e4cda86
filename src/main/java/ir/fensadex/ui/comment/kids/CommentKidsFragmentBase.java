/*
 * Wires a CommentFragment into its dependency component when it attaches. The first attach wraps
 * the host context with FragmentComponentManager and records the get-context flag. inject then
 * casts the fragment to GeneratedComponentManager and hands it to the component as
 * CommentFragmentInjector, at most once. Afterwards getContext returns the wrapper rather than the
 * host context.
 */
package ir.fensadex.ui.comment.kids;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.comment.CommentFragment;
import kidscomment.CommentFragmentInjector;

import ir.fensadex.common.ErrorAwareFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CommentKidsFragmentBase extends ErrorAwareFragment {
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
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Guards against reattaching to another activity: if a wrapper exists from an earlier
        // attach, its activity must be the one passed now, or the check throws.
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
        // The inflater is cloned with a wrapper around it, so views inflated here get a context
        // wrapped for this fragment rather than the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        // Guarded so that an attach through both onAttach overloads, or a later reattach, injects
        // only once.
        if (!injected) {
            injected = true;
            ((CommentFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CommentFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
