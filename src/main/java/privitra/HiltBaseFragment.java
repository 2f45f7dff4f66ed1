/*
 * Base for Hilt-managed fragments that wraps the fragment's context and layout inflater using
 * FragmentComponentManager and creates the fragment's generated component on demand. Whichever
 * onAttach overload runs first builds the context wrapper through ensureComponentManager. Once per
 * instance it also fetches the component through generatedComponent, casting the component to
 * FragmentComponent_GeneratedInjector and the instance to PriviTraFragment, so any other subclass
 * fails with ClassCastException. getContext hands out the wrapper instead of the raw context.
 * ViewModel creation is routed through Hilt's fragment factory.
 */
package privitra;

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
import com.talvario.ipragaz.ui.points.privitra.PriviTraFragment;


public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends base.BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean contextAvailable;

    /**
     * Only the first call, made while no wrapper exists, does any work; later calls keep the same
     * wrapper and flag.
     */
    public final void ensureComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists whose activity differs from this one, because that
        // wrapper is never rebuilt.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads share this flag, so the component lookup runs once per instance
        // even if both are called.
        if (!this.injected) {
            this.injected = true;
            // the injector is only cast and null-checked; nothing is injected
            FragmentComponent_GeneratedInjector injector = (FragmentComponent_GeneratedInjector) generatedComponent();
            PriviTraFragment fragment = (PriviTraFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent_GeneratedInjector injector = (FragmentComponent_GeneratedInjector) generatedComponent();
            PriviTraFragment fragment = (PriviTraFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a fresh ContextWrapper built from it, so views inflated by this
        // fragment get that context rather than the base one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // lazily create the component manager once, guarded by the lock
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory into Hilt's fragment factory, and ViewModel lookups for
        // this fragment receive the result.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned, as it would be for a detached
        // fragment; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.contextWrapper;
    }
}
