/*
 * Attaches a Hilt fragment component to a tab screen. The first onAttach wraps the host context in
 * a component-aware ContextWrapper and obtains the component once. After that, getContext and the
 * layout inflater hand out that wrapper, and the default view model factory goes through Hilt's
 * fragment factory. The component itself is built lazily behind a double-checked lock.
 */
package app.navigation.directions;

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
import com.talvario.ipragaz.ui.home.tab.TabFragment;

import base.BaseViewModel;

public abstract class HiltTabFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper that getContext hands out; it stays null until initComponentManager first
     * runs.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Built at most once under componentLock; it is volatile so the unlocked first check sees a
     * fully built holder.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean injected = false;
    /**
     * Set only together with componentManager, so once it is true getContext keeps returning the
     * wrapper even when the superclass context is gone.
     */
    public boolean contextReady = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity act) {
        super.onAttach(act);
        ContextWrapper contextWrapper = componentManager;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == act, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // TabFragment has no members to inject; only the component and fragment types are checked
            TabFragmentComponent component = (TabFragmentComponent) generatedComponent();
            TabFragment fragment = (TabFragment) this;
            // Besides the casts, calling getClass throws NullPointerException if the component is
            // null.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // TabFragment has no members to inject; only the component and fragment types are checked
            TabFragmentComponent component = (TabFragmentComponent) generatedComponent();
            TabFragment fragment = (TabFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware wrapper gives views inflated by this
        // fragment that wrapper as their context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null)
                    generatedComponentHolder = new FragmentComponentManager(this);
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built from this fragment and the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no host context and no wrapper yet; otherwise it creates the
        // wrapper on demand and returns it in place of the raw context.
        if (super.getContext() == null && !contextReady)
            return null;

        initComponentManager();
        return componentManager;
    }
}
