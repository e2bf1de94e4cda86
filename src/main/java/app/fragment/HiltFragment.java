/*
 * Base for a Hilt-injected dialog fragment that builds its FragmentComponentManager lazily, wraps
 * the attached context, and injects the instance once through FragmentInjector. Both onAttach
 * overloads set up the wrapped context and then inject. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out Hilt wrappers, so code reached through them resolves
 * this fragment's component.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManagerHolder {

    /**
     * The ComponentManager bookkeeping.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation in componentManager(); the volatile field lets calls after
     * creation skip the lock.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Holds a reference to the context.
     */
    private ContextWrapper componentContext;
    /**
     * Read together with componentContext from the first attached context; when true, getContext
     * keeps returning the wrapper while detached.
     */
    private boolean disableGetContextFix;
    /**
     * Set before the injector call, so repeated onAttach calls inject only once.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in app.fragment can extend it.
     */
    HiltFragment() {}

    private void initComponentContext() {
        // Only the first call builds the wrapper; later calls, re-attaches included, keep it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // disableGetContextFix is only set when a wrapper is built, so a detached fragment with
        // the flag set gets that earlier wrapper back.
        if (super.getContext() != null || disableGetContextFix) {
            // Attached, or the get-context fix is disabled.
            initComponentContext();
            return componentContext;
        } else {
            // Not attached yet.
            return null;
        }
    }

    protected void inject() {
        // The generated component is cast to FragmentInjector, and this instance is expected to be
        // a QualitySettingsFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((QualitySettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A first attach passes because no wrapper exists yet; a later attach fails if the
        // existing wrapper belongs to a different activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();
        inject();
    }

    /**
     * Unlike the Activity overload, this one makes no same-activity check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment, so they can
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory for view models created through
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
