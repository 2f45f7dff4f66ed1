/*
 * Hilt-style base class for the station tab fragment. It wraps the fragment's context so lookups
 * go through a fragment component, creates that component lazily under a lock, and marks injection
 * done once on attach. The onAttach methods, getContext and onGetLayoutInflater share the
 * contextWrapper and componentManager fields. View model creation goes through Hilt's default
 * fragment factory.
 */
package com.talvario.ipragaz.ui.stations.tab;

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






import base.BaseViewModel;

public abstract class HiltStationTabFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * True when the Hilt get-context fix is disabled; getContext then keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextChecked;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the injection block run once per instance, whichever onAttach overload fires first.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    /**
     * Builds the wrapper only once, so later calls keep the wrapper and flag from the first
     * attach.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        boolean z = true;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching. It fails when a fragment is attached again to a different activity.
        if (!(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The check above runs before the wrapper is built, so on the first attach it always
        // passes.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no members, so nothing is injected.
            StationTabEntryPoint entryPoint = (StationTabEntryPoint) generatedComponent();
            StationTabFragment fragment = (StationTabFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload repeats the setup but has no check for a different activity.
        super.onAttach((Context) context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            StationTabEntryPoint entryPoint = (StationTabEntryPoint) generatedComponent();
            StationTabFragment fragment = (StationTabFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters from this fragment are cloned onto a wrapped context, so inflated views get
        // that context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking. The lock is taken only while the manager is still null, and
            // the second check stops two threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, so view models can be
        // provided by the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, with the fix enabled, this returns null instead of wrapping a null base
        // context. Otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }
}
