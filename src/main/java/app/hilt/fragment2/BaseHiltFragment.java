/*
 * Adds Hilt support to a fragment. It wraps the fragment's context in a Hilt context wrapper and
 * builds the fragment component once, under a lock. It marks injection as done on the first
 * attach, and routes ViewModel creation and layout inflation through Hilt. getContext returns the
 * wrapper rather than the host context, creating it on demand.
 */
package app.hilt.fragment2;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.stations.stationlist.StationListFragment;

import base.BaseViewModel;

/**
 * Main base class to support Hilt in the client application
 */
public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Hilt-wrapped context, created lazily by initComponentManager and reused after that.
     */
    public ContextWrapper componentManager;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Keeps the injection step from running again when onAttach is called a second time.
     */
    public boolean injected = false;
    /**
     * Read from the host context when the wrapper is made. When true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean disableContextFix;

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's factory take over ViewModel creation, with the superclass factory as its
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call, while the wrapper is null, creates it; later calls reuse that wrapper
     * and the flag read with it.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context base = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(base, this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        final ContextWrapper hiltContextWrapper = componentManager;
        // Once a wrapper exists, it must belong to the activity now attaching; otherwise
        // checkArgument throws.
        Preconditions.checkArgument(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // the injector has nothing to inject; this only builds the component
            ((StationListFragment_GeneratedInjector) generatedComponent()).getClass();
            // Both casts require this fragment to be a StationListFragment whose component is that
            // injector; any other subclass throws ClassCastException here.
            StationListFragment fragment = (StationListFragment) this;
        }
    }

    /**
     * Context form of attach. Unlike the Activity form, it does not check the wrapper against the
     * host.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((StationListFragment_GeneratedInjector) generatedComponent()).getClass();
            StationListFragment fragment = (StationListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Inflaters from this fragment get the Hilt wrapper as their context, so the views they
        // create can reach the fragment component.
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
