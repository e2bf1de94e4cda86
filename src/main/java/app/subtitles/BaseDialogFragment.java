/*
 * Gives the player's dialogs one lazily built component manager and one context wrapper, both
 * reused for the fragment's life. Whichever onAttach overload runs first builds the wrapper and
 * injects; the later one finds both done. Injection picks the subclass type at runtime. The
 * inflater is cloned over a component-aware wrapper so that views inflated in the dialog resolve
 * the same component.
 */
package app.subtitles;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the player's dialogs (subtitle settings, video actions): owns the fragment
 * component, wraps the context so lookups reach it, and injects once on attach.
 */
public abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked locking in componentManager() hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Created once and reused, so every caller of getContext sees the same wrapper.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    BaseDialogFragment() {
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context at the same moment, and getContext's null
            // check follows it from then on.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Unattached fragments report no context unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached to a different activity than
        // the one its wrapper was built on.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the host inflater's settings while swapping in the component-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Both onAttach overloads can run for one attach; the flag keeps it to one injection.
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement BaseDialogFragmentInjector, or this cast throws
            // ClassCastException.
            BaseDialogFragmentInjector injector = (BaseDialogFragmentInjector) generatedComponent();
            // Any subclass other than SubtitleSettingsFragment is cast to
            // VideoActionsDialogFragment, so a third subclass would fail here.
            if (this instanceof SubtitleSettingsFragment) {
                injector.injectMembers((SubtitleSettingsFragment) UnsafeCasts.unsafeCast(this));
            } else {
                injector.injectMembers((VideoActionsDialogFragment) UnsafeCasts.unsafeCast(this));
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models with injected constructors can be built
        // for this dialog.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
