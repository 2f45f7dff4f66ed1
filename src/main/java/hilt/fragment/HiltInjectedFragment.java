/*
 * Base fragment that gives Hilt its injection hooks: it hands out a context wrapper in place of
 * the raw context, clones the layout inflater onto such a wrapper, builds its component manager
 * once and routes ViewModel creation through Hilt's default factories. Both onAttach overloads
 * build the wrapper before fetching the component, so the wrapper exists before injection runs. It
 * casts itself to ProductTabFragment, so a subclass of any other type fails with
 * ClassCastException on attach.
 */
package hilt.fragment;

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
import com.talvario.ipragaz.ui.home.products.producttab.ProductTabFragment;

import base.BaseViewModel;

/**
 * Wraps the fragment's context in a ContextWrapper and lazily builds the component used for
 * injection.
 */
public abstract class HiltInjectedFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureComponentManager and returned by getContext; it stays set for the
     * fragment's lifetime, which lets onAttach detect a second, different activity.
     */
    public ContextWrapper fragmentComponentManager;

    /**
     * Holds the result of isFragmentGetContextFixDisabled; getContext returns null when the
     * superclass has no context only while this is false.
     */
    public boolean contextFixEnabled;

    public boolean injected;

    public final Object componentLock = new Object();

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final void ensureComponentManager() {
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity the existing wrapper was built on; a
        // different one throws IllegalArgumentException with the message below.
        Preconditions.checkArgument((this.fragmentComponentManager == null || FragmentComponentManager.findActivity(this.fragmentComponentManager) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Members are injected once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            ProductTabFragment_GeneratedInjector injector = (ProductTabFragment_GeneratedInjector) generatedComponent();
            ProductTabFragment fragment = (ProductTabFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ProductTabFragment_GeneratedInjector injector = (ProductTabFragment_GeneratedInjector) generatedComponent();
            ProductTabFragment fragment = (ProductTabFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater paramBundl = super.onGetLayoutInflater(paramBundle);
        // Cloning the inflater on the wrapper makes views inflated by this fragment see the
        // wrapper context rather than the plain one.
        ContextWrapper w = FragmentComponentManager.createContextWrapper(paramBundl, this);
        return paramBundl.cloneInContext(w);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller takes componentLock and builds the
        // manager, and later calls return without locking.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null)
                    this.generatedComponentManager = new FragmentComponentManager(this);
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixEnabled)
            return null;
        ensureComponentManager();
        return this.fragmentComponentManager;
    }
}
