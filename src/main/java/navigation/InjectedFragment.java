/*
 * Hilt-style base fragment that lazily builds its dependency component and injects members on
 * first attach. The context wrapper made at attach is what getContext and the layout inflater hand
 * out, so bindings resolve through it; generatedComponent creates one shared
 * FragmentComponentManager under a lock.
 */
package navigation;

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
import com.talvario.ipragaz.ui.orders.FragmentOrderProduct;

import base.BaseViewModel;

public abstract class InjectedFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB,VM> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;

    /**
     * Read from Hilt's flag when the wrapper is made; true keeps getContext returning the wrapper
     * after the fragment detaches.
     */
    public boolean disableGetContext;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Reads super.getContext(), not the override, because the override calls back here and would
     * hand back the wrapper instead of the host context. Only the first call builds anything.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity1) {
        super.onAttach(activity1);
        // Reattaching a retained fragment to another activity fails here, because the existing
        // wrapper is bound to the old activity.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity1,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Members are injected only once, on the first attach.
        if (!injected) {
            injected = true;
            ((InjectedFragment_GeneratedInjector) generatedComponent()).injectFragmentOrderProduct((FragmentOrderProduct) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((InjectedFragment_GeneratedInjector) generatedComponent()).injectFragmentOrderProduct((FragmentOrderProduct) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component wrapper as their context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context, as the platform does.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }
}
