/*
 * Adds Hilt injection plumbing to a view-binding fragment base class. A FragmentComponentManager
 * is created lazily under a lock and supplies the generated component. The fragment's context and
 * layout inflater are swapped for wrappers built by that manager. Both onAttach overloads build
 * the context wrapper first and then fetch the component once, guarded by the injected flag.
 * ViewModel lookups go through Hilt's default fragment factory, which wraps the superclass
 * factory.
 */
package app.base.ui;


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
import com.talvario.ipragaz.ui.points.pointdetail.PointDetailFragment;

import base.BaseViewModel;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB,VM> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread; the second check inside componentLock stops two managers from
     * being created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When not attached the base context is null, so null is returned; if the fix is disabled,
        // the wrapper built earlier is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeInjector();
        return this.contextWrapper;
    }

    public final void initializeInjector() {
        // The body runs only once, and later calls keep the first wrapper and flag, which is why
        // onAttach checks that a reattach uses the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise
        // checkState fails with the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjector();
        // Set on the first attach so that neither overload fetches the component again.
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent generatedComponent = (GeneratedComponent) generatedComponent();
            PointDetailFragment pointDetailFragment = (PointDetailFragment) this;
            generatedComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeInjector();
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent generatedComponent = (GeneratedComponent) generatedComponent();
            PointDetailFragment pointDetailFragment = (PointDetailFragment) this;
            generatedComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper tied to this fragment, so views it inflates
        // get that wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
