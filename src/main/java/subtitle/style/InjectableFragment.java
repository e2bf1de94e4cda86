/*
 * Base fragment that wraps its context in a component context and injects itself once it is
 * attached. Both onAttach overloads build the wrapper through ensureComponentContext and then call
 * inject. inject casts this fragment to SubtitleStyleFragment, so any subclass must be one. Layout
 * inflaters are rewrapped the same way.
 */
package subtitle.style;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ir.fensadex.common.ErrorAwareFragment;

public abstract class InjectableFragment extends ErrorAwareFragment {

    /**
     * Guards inject against repeated attaches. It is never reset.
     */
    private boolean injected = false;
    /**
     * Built only while null, then reused for the life of this fragment.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag still false, this returns null. Once the flag has been
        // read as true, the earlier wrapper is returned even without a host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A second attach must come from the activity behind the existing wrapper; otherwise
        // checkState fails with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a failing injection is not retried on a later attach.
            injected = true;
            ((FragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SubtitleStyleFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
