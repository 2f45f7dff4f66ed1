/*
 * Abstract base fragment that wires Hilt into BaseFragment. It wraps the fragment's context in a
 * FragmentComponentManager context wrapper and builds the component lazily on first request. It
 * runs the one-time injection step on attach and supplies Hilt's view-model factory and layout
 * inflater. ensureInjected must run before the wrapper is read, and getContext and both onAttach
 * overloads call it.
 */
package app.profile.hilt;



import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import base.BaseViewModel;





import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talvario.ipragaz.base.ui.BaseFragment;

import com.talvario.ipragaz.ui.profile.profileupdate.ProfileUpdateFragment;

public abstract class HiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Created once from the host context and then reused by getContext and the attach checks.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of the FragmentGetContextFix flag check; getContext consults it when the
     * base context is gone.
     */
    public boolean contextReady;
    /**
     * volatile, so that the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection work, so that work runs at most once, whichever onAttach overload
     * reaches it first.
     */
    public boolean injected = false;
    
    public final void ensureInjected() {
        // The wrapper and the flag are set together, only on the first call.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity would still hold a wrapper for the old
        // one, so that case fails at once.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Views inflated through the cloned inflater receive the wrapped context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view-model creation goes through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the flag saved in contextReady is set;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureInjected();
        return contextWrapper;
    }
}
