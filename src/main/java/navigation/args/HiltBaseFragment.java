/*
 * Base fragment that connects a BaseFragment to Hilt dependency injection. On attach it wraps the
 * host context once, checks that a re-attach uses the same activity, and fetches the lazily built
 * component the first time. getContext, the layout inflater and the default ViewModel factory then
 * all route through that wrapped context or component. Before the first attach, getContext returns
 * null, because the host context is absent and disableGetContext is still false.
 */
package navigation.args;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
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


import com.talvario.ipragaz.base.ui.BaseFragment;

import base.BaseViewModel;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * The host context wrapped for this fragment. It is null until injectIfNeeded first runs, then
     * kept for every later call.
     */
    public ContextWrapper componentManager;
    /**
     * Read once, together with the wrapper. When it is true, getContext keeps returning the
     * wrapper even after the host context has gone away.
     */
    public boolean disableGetContext;
    /**
     * This field is volatile so that the double-checked locking in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from each creating a manager.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    // Wraps the host context once so the fragment's component can be resolved from it
    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            // Both fields are set under the same null check, so a later attach keeps the first
            // wrapper and flag.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        boolean sameContext = true;
        // A first attach has no wrapper yet and passes. A later attach passes only when the
        // wrapper's activity is the very same activity instance.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // injected limits the component lookup to once per fragment instance, even when both
        // onAttach overloads run. The cast requires the component to implement
        // DeliveryFragmentInjector.
        if (!this.injected) {
            this.injected = true;
            ((DeliveryFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((DeliveryFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment, so they resolve to the
        // fragment's component and not only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models created through this fragment can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The host context is gone and the fix flag is off, so this returns null. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }
}
