/*
 * Ties a view-binding fragment to Hilt's fragment component. On attach it wraps the host context
 * once, builds the component lazily and runs a one-time injection step. getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt's helpers, so views and view
 * models created here see the component-aware context.
 */
package app.hilt.fragment;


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
import com.talvario.ipragaz.ui.plates.MyPlatesFragment;



import base.BaseViewModel;

public abstract class HiltFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built once by injectIfNecessary and returned by getContext;
     * null until the first attach or context request.
     */
    public ContextWrapper componentManager;

    /**
     * Set from the Hilt flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextAvailable;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager;
     * componentLock guards its creation.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void injectIfNecessary() {
        // Only the first call builds the wrapper; later calls reuse it, so repeated attaches keep
        // the same context object.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity the existing wrapper was built on; a
        // different activity fails the state check.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
        injectInjectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        injectInjectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the inflater's own, so they can reach the
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, the inner
        // one stops two threads each creating one.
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
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Returns the wrapped context, or null while the fragment has no context.
    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with contextAvailable false this
        // returns null, otherwise the earlier wrapper is returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        injectIfNecessary();
        return componentManager;
    }

    private void injectInjectIfNeeded() {
        // Don't inject twice.
        if (injected) {
            return;
        }
        // The flag is set before the component is fetched, so a failing cast below is not retried
        // on a later attach.
        injected = true;
        // Both casts need the generated component to be a MyPlatesFragmentInjector and this
        // fragment a MyPlatesFragment; otherwise a ClassCastException is thrown.
        MyPlatesFragmentInjector injector = (MyPlatesFragmentInjector) generatedComponent();
        MyPlatesFragment fragment = (MyPlatesFragment) this;
        injector.getClass();
    }
}
