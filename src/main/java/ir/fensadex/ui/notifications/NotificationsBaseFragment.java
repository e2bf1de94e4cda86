/*
 * Lets a notifications fragment receive its dependencies from Hilt. On attach, the host context is
 * wrapped once in a component context, and then the fragment's members are injected; the injection
 * runs once per instance. getContext and the layout inflater both hand out that wrapper, so
 * lookups and inflated views resolve against the fragment's component.
 */
package ir.fensadex.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ir.fensadex.common.ErrorAwareFragment;

import app.notifications.NotificationsComponent;
import app.notifications.NotificationsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class NotificationsBaseFragment extends ErrorAwareFragment {
    private ContextWrapper componentContext;
    /**
     * This is read only when the wrapper is built, so it stays false until the first attach and
     * getContext returns null before then.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    // Wraps the host context once so the fragment's component can be resolved from it.
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach, super returns null. With the fix enabled that null is passed on; otherwise
        // the wrapper from the last attach is returned, and that wrapper exists because the flag
        // can only be true once it was built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper kept from an earlier attach must point at this same activity; otherwise
        // checkState throws IllegalStateException.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the fragment's wrapper as their context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a call from the other attach overload does
            // nothing, and so does a call after an injection that threw.
            this.injected = true;
            ((NotificationsComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMembers((NotificationsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
