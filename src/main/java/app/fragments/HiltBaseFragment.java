package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.onboard.register.RegisterFragment;

import checks.Preconditions;

import componentholder.ComponentManagerHolder;

import components.ComponentManager;
import components.HiltContextWrapper;

import contextfix.ContextUtils;

import viewbinding.ViewBinding;

import base.BaseViewModel;

import viewmodelfactory.ViewModelFactoryHelper;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements ComponentManagerHolder {
    public HiltContextWrapper componentContext;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once; later calls keep the first wrapper and the first context-fix
     * result.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context c = super.l();
            componentContext = new HiltContextWrapper(c, this);
            contextInjected = ContextUtils.shouldUseContextFix(super.l());
        }
    }

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        HiltContextWrapper componentContext = this.componentContext;
        // A second attach is allowed only with the same activity; a fragment reattached to another
        // one fails here.
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to set on the fragment; it is only required to be present.
            RegisterFragmentInjector injector = (RegisterFragmentInjector) getComponent();
            // Only RegisterFragment is supported; any other subclass throws ClassCastException on
            // first attach.
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to set on the fragment; it is only required to be present.
            RegisterFragmentInjector injector = (RegisterFragmentInjector) getComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            injector.getClass();
        }
    }

    // Layout inflation runs in the component's context wrapper.
    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from creating two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.obtainComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory rather than replacing it.
        return ViewModelFactoryHelper.getFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context l() {
        // Returns null only while there is no base context and the context fix is off; otherwise
        // the wrapper is returned, created if needed.
        if (super.l() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
