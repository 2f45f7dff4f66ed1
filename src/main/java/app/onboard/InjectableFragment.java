/*
 * Base fragment that plugs itself into a Hilt fragment component. The component manager is created
 * lazily, the fragment's context is replaced by a wrapper tied to this fragment, and injection
 * runs once on the first onAttach. Layout inflaters and the default view-model factory are routed
 * through Hilt as well. Injection casts this to RegisterLocationFragment, so any other subclass
 * fails with ClassCastException on attach.
 */
package app.onboard;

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
import com.talvario.ipragaz.ui.onboard.registerlocation.RegisterLocationFragment;





import base.BaseViewModel;

public abstract class InjectableFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Read once together with the wrapper; when true, getContext still returns the wrapper after
     * the base context is gone.
     */
    public boolean disableContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set by whichever onAttach overload runs first, so that injection happens at most once per
     * instance.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        // The wrapper and flag are computed only on the first call and reused afterwards, which is
        // why onAttach must verify that the activity still matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment that was attached before and is now reattached to a different activity would
        // keep a wrapper for the old one; in that case this check throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The first cast fails unless the component implements
            // RegisterLocationFragmentInjector, and the second fails unless this instance is a
            // RegisterLocationFragment.
            RegisterLocationFragmentInjector injector = (RegisterLocationFragmentInjector) generatedComponent();
            RegisterLocationFragment fragment = (RegisterLocationFragment) this;
            // injection only checks the component is non-null
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            RegisterLocationFragmentInjector injector = (RegisterLocationFragmentInjector) generatedComponent();
            RegisterLocationFragment fragment = (RegisterLocationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone of the parent inflater, wrapped in a ContextWrapper tied
        // to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is created even
        // when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // With no base context (before attach or after detach), null is returned, unless the fix
        // is disabled; in that case the wrapper created earlier is returned.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }
}
