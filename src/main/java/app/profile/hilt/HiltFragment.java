package app.profile.hilt;

import preconditions.Preconditions;

import viewbinding.ViewBinding;

import base.BaseViewModel;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import components.ComponentManagerHolder;

import contexts.ContextUtils;

import factories.ViewModelFactoryHelper;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talvario.ipragaz.base.ui.BaseFragment;

import com.talvario.ipragaz.ui.profile.profileupdate.ProfileUpdateFragment;

/**
 * Wraps the fragment's context for Hilt, creates the component lazily and runs injection at most
 * once per instance.
 */
public abstract class HiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM>
        implements ComponentManagerHolder {

    public HiltContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    
    /**
     * Builds the wrapper only once. contextReady records whether the base context was an activity.
     */
    public final void ensureInjected() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextReady = ContextUtils.isActivityContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails here. A fragment kept across activities would
        // hold the old wrapper.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // The flag keeps injection to one run even though both onAttach overloads may be called.
        if (!injected) {
            injected = true;
            GeneratedInjector injector = (GeneratedInjector) generatedComponent();
            // The cast checks that this instance is the injected fragment type.
            ProfileUpdateFragment fragment = (ProfileUpdateFragment) this;
            // getClass() throws if the component is null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            GeneratedInjector injector = (GeneratedInjector) generatedComponent();
            // The cast checks that this instance is the injected fragment type.
            ProfileUpdateFragment fragment = (ProfileUpdateFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the Hilt wrapper as their context.
        return superInflater.cloneInContext(new HiltContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. volatile makes the built manager visible to threads that skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in so the helper can build on it.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After the base context is gone, the wrapper is still returned if it was built over an
        // activity context. Otherwise null is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureInjected();
        return contextWrapper;
    }
}
