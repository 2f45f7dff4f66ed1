/*
 * Connects a fragment to Hilt. It wraps the host context in a component context, creates the
 * fragment component lazily, and marks injection as done on the first attach. Both onAttach
 * overloads, getContext and onGetLayoutInflater rely on the wrapper that ensureInjected creates
 * once and then keeps. The injected flag limits injection to once per instance, and the lock makes
 * concurrent callers share a single component provider.
 */
package ui.base;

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
import com.talvario.ipragaz.ui.orderdetail.OrderDetailFragment;


public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends base.BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the host context, which stays null until ensureInjected first runs.
     */
    public ContextWrapper componentManager;
    /**
     * Holds the Hilt fragment getContext fix flag, which getContext reads when the fragment has no
     * host context.
     */
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentProvider;
    public final Object lock = new Object();
    /**
     * Keeps injection from running twice when both onAttach overloads fire or the fragment
     * attaches again.
     */
    public boolean injected = false;

    public final void ensureInjected() {
        if (this.componentManager == null) {
            // The wrapper is created only once, so later attaches keep the first one, and the
            // onAttach check depends on that.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Rejects a second attach to a different activity, because the stored wrapper still points
        // at the first activity.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts assume this instance is an OrderDetailFragment and that the generated
        // component is its injector.
        OrderDetailFragmentInjector injector = (OrderDetailFragmentInjector) generatedComponent();
        OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (this.injected) {
            return;
        }
        this.injected = true;
        OrderDetailFragmentInjector injector = (OrderDetailFragmentInjector) generatedComponent();
        OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that can reach the fragment's Hilt
        // components.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManager<Object>
    public final Object generatedComponent() {
        // Double-checked creation of the component provider.
        if (this.componentProvider == null) {
            // The volatile field and the lock together make sure that only one
            // FragmentComponentManager is ever created.
            synchronized (this.lock) {
                if (this.componentProvider == null) {
                    this.componentProvider = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentProvider.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so that view models can be created through Hilt's
        // fragment components.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the flag is false, this returns null like a plain
        // fragment. Otherwise it returns the wrapper, which may come from an earlier attach.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureInjected();
        return this.componentManager;
    }
}
