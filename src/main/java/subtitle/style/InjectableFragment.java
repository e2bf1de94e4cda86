package subtitle.style;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.ComponentAccessor;
import components.GeneratedComponentHolder;
import components.Preconditions;

import contextfix.ContextFixFlags;

import dagger.hilt.android.internal.managers.f_2;

import ir.fensadex.common.ErrorAwareFragment;

public abstract class InjectableFragment extends ErrorAwareFragment {

    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Built once; the fix flag is read at the same time and never re-read.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            disableGetContextFix = ContextFixFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag is false until the first ensureComponentContext call, so before attach a
        // missing host context yields null.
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
        // Rejects attaching to a different activity than the one the cached component context
        // wraps.
        Preconditions.checkState(componentContext == null || f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both onAttach overloads call inject(); the flag below makes repeat calls do nothing.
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
        // Inflated views get a context from f_2.c instead of the plain host context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) ((GeneratedComponentHolder) ComponentAccessor.cast(this)).generatedComponent()).inject((SubtitleStyleFragment) ComponentAccessor.cast(this));
        }
    }
}
