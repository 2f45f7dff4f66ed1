/*
 * Gives the profile fragment a Hilt-managed context and component. The context wrapper is built
 * lazily by ensureComponentManager, which is reached from getContext or from either onAttach
 * overload. The component manager is built lazily under a lock. onAttach resolves the component
 * once, guarded by injected. The layout inflater and the default ViewModel factory both go through
 * Hilt, so views and view models see the wrapped context.
 */
package ui.profile.navigation;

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
import com.talvario.ipragaz.ui.profile.ProfileFragment;


/**
 * Base of the profile fragment that wraps its context and creates its generated component on demand.
 */
public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends base.BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;

    /**
     * True when the get-context fix is disabled. In that case getContext returns the wrapper even
     * while the fragment's own context is null.
     */
    public boolean parentContextReady;

    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // The wrapper is created once per fragment instance and then reused. The Activity
            // overload of onAttach rejects a different activity later on.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so null is returned unless the fix
        // turned out to be disabled.
        if (super.getContext() == null && !parentContextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Re-attaching is allowed only to the same activity, because the existing wrapper stays
        // tied to the first one.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        ensureComponentManager();
        if (!injected) {
            // The flag is set before the component is resolved, so this block runs at most once
            // per fragment, whichever overload fires first.
            injected = true;
            // Only the types are checked here; nothing is injected into the fragment.
            ProfileFragmentComponent component = (ProfileFragmentComponent) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Only the types are checked here; nothing is injected into the fragment.
            ProfileFragmentComponent component = (ProfileFragmentComponent) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that inflated views get a Hilt context wrapper built around the
        // base inflater.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field keeps one FragmentComponentManager per
        // fragment even when threads race.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
