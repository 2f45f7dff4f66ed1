/*
 * Hilt support base for fragments. On attach it wraps the host context once and builds the
 * fragment component lazily; getContext and the layout inflater then hand out wrapped contexts.
 * View models come from Hilt's fragment factory, layered over the default factory.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.talvario.ipragaz.base.ui.BaseFragment;

import base.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Generated base for the screens that have no members to inject and no base of their own: it
 * builds the fragment component on first attach, wraps the context and inflater so child views
 * resolve through this fragment, and hands the screen's view models from the injected factory.
 */
public abstract class HiltScreenFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and reused afterwards, which is why onAttach(Activity) rejects a
     * later attach to another activity.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context together with the wrapper. While it is false, getContext returns
     * null once the fragment is detached.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the double-checked creation in generatedComponent; componentManager is volatile so
     * that other threads see it fully built.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an earlier attach wrapped a different activity, since the kept wrapper would
        // still point at the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Builds the fragment component once; the screen has no members to inject.
     */
    public final void inject() {
        // Both onAttach overloads can run for one attach, and this flag keeps the component from
        // being requested twice.
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a fragment-scoped wrapper, so views inflated here resolve
        // through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Passes through a detached fragment's null context unless the fix is disabled; when it is
        // disabled, the earlier wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
