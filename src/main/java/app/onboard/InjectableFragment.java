package app.onboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.ViewBinding;

import checks.Preconditions;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.onboard.registerlocation.RegisterLocationFragment;

import components.ComponentManagerHolder;

import contextfix.ContextUtils;

import factories.ViewModelFactoryHelper;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import base.BaseViewModel;

public abstract class InjectableFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements ComponentManagerHolder {

    public HiltContextWrapper contextWrapper;

    public boolean disableContextFix;

    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Creates the wrapper at most once. The context-fix flag is read only on that first call, from
     * the context present at that time.
     */
    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableContextFix = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach passes only for the same activity, because an existing wrapper is
        // never rebuilt and would keep pointing at the old one.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The injected flag makes this block run once, even if both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            RegisterLocationFragmentInjector injector = (RegisterLocationFragmentInjector) generatedComponent();
            RegisterLocationFragment fragment = (RegisterLocationFragment) this;
            // injection only checks the component is non-null
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            RegisterLocationFragmentInjector injector = (RegisterLocationFragmentInjector) generatedComponent();
            RegisterLocationFragment fragment = (RegisterLocationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone of the parent inflater, wrapped in a HiltContextWrapper tied
        // to this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one ComponentManager is created even
        // when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix enabled this returns null. Otherwise callers get the
        // wrapper, never the raw base context.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }
}
