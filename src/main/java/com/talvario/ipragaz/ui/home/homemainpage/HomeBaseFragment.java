package com.talvario.ipragaz.ui.home.homemainpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;

import g9.f_2;
import g9.h_2;

import base.BaseViewModel;

/**
 * Hilt-style base for home fragments: it lazily builds the component and wraps the context so
 * injection resolves through it.
 */
public abstract class HomeBaseFragment<VB extends P1.a_2, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements j9.b_2 {
    public h_2 componentManager;
    public boolean contextInitialized;
    public volatile f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        // The component manager is created once; later calls keep the first wrapper.
        if (this.componentManager == null) {
            this.componentManager = new h_2(super.getContext(), this);
            this.contextInitialized = d9.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 contextWrapper = this.componentManager;
        // A retained fragment reattached to a different activity would keep a stale wrapper, so
        // this check fails fast instead.
        K8.c_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The injected flag makes injection run once even though both onAttach overloads can fire.
        if (!this.injected) {
            this.injected = true;
            HomeFragmentEntryPoint entryPoint = (HomeFragmentEntryPoint) b();
            HomeFragment fragment = (HomeFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            HomeFragmentEntryPoint entryPoint = (HomeFragmentEntryPoint) b();
            HomeFragment fragment = (HomeFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so they see the same component as the fragment.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking; generatedComponent is volatile so other threads see a fully
        // built instance.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new f_2(this);
                }
            }
        }
        return this.generatedComponent.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless a context was already recorded as initialized.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
}
