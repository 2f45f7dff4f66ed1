/*
 * Hilt injection base for a BaseFragment. It wraps the host context in a component context,
 * creates the fragment's component on demand, and marks injection done on the first attach.
 * ensureComponentContext sets componentContext and contextInjected together, and getContext, both
 * onAttach overloads and generatedComponent all rely on that shared state. Both attach paths cast
 * this to RegisterFragment, so any other subclass throws ClassCastException on attach. View-model
 * factories and layout inflation go through Hilt's helpers.
 */
package app.fragments;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.onboard.register.RegisterFragment;






import base.BaseViewModel;


public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until ensureComponentContext runs while the fragment is attached. After that it is
     * reused and never cleared here.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is made.
     * While it is true, getContext keeps returning the wrapper even after the base context has
     * become null.
     */
    public boolean contextInjected;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures the injection step runs once, whichever onAttach overload runs first and however
     * often attach is called.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call. Call it only while attached, so that
     * super.getContext() is the host context being wrapped.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context c = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(c, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Rejects a second attach to a different activity, because a kept wrapper would still
        // point at the old activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to set on the fragment; it is only required to be present.
            RegisterFragmentInjector injector = (RegisterFragmentInjector) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to set on the fragment; it is only required to be present.
            RegisterFragmentInjector injector = (RegisterFragmentInjector) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    // Layout inflation runs in the component's context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the check outside the lock keeps later calls lock-free, and the
        // check inside stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory and passes the superclass factory
        // as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When detached, returns null unless the flag is set. For example, after detach with
        // contextInjected false the result is null; with it true, the existing wrapper is
        // returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
