package navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.orders.FragmentOrderProduct;

import components.ComponentManager;
import components.HiltContextWrapper;
import generated.ComponentManagerHolder;
import contextfix.ContextUtils;
import viewmodelfactory.ViewModelFactoryHelper;
import preconditions.Preconditions;
import binding.ViewBinding;
import base.BaseViewModel;

public abstract class InjectedFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB,VM> implements ComponentManagerHolder {

    public HiltContextWrapper componentManager;

    public boolean disableGetContext;

    public volatile ComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Built once, on first use; later calls keep the wrapper created from the first context.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity1) {
        super.onAttach(activity1);
        // A second attach must come from the same activity, since the wrapper is bound to the
        // first context.
        Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity1,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Members are injected only once, on the first attach.
        if (!injected) {
            injected = true;
            ((InjectedFragment_GeneratedInjector) generatedComponent()).injectFragmentOrderProduct((FragmentOrderProduct) this);
        }
    }

    /**
     * Injection is guarded by the same flag as the activity overload, so members are injected at
     * most once across both.
     */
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
        // The inflater is cloned onto a wrapper so views it inflates receive this fragment's
        // component context.
        return localInflater.cloneInContext(new HiltContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets threads skip the lock once the component
        // exists.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the fix is disabled, and then the wrapper is
        // returned anyway.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }
}
