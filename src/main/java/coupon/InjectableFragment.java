/*
 * Base fragment that gives its subclass a dependency-injection component through a wrapped
 * context. On attach it wraps the host context once, then fetches the component, which is built on
 * first use under a lock. getContext and the layout inflater both hand out contexts wrapped around
 * this fragment. Injection runs at most once per instance, guarded by the injected flag. The
 * Activity overload of onAttach rejects a second attach from a different activity.
 */
package coupon;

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
import com.talvario.ipragaz.ui.coupon.CouponFragment;



/**
 * Hilt-style base fragment that wraps its context in a ContextWrapper and builds its component
 * lazily, at most once.
 */
public abstract class InjectableFragment<VB extends ViewBinding, VM extends base.BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach or getContext call; after that the same wrapper is kept for the
     * fragment's lifetime.
     */
    public ContextWrapper componentManager;
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * When true, getContext skips its null check and returns the stored wrapper even after the
     * base context is gone.
     */
    public boolean disableGetContext;

    public InjectableFragment() {
        disableGetContext = false;
    }

    public final void initializeComponentContext() {
        // Runs only once; later attach calls reuse the first wrapper, so the FragmentComponentManager is
        // never rebuilt.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped base context in the same step as wrapping, so it is set just
            // once per fragment.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null; unless the flag is set, null is
        // returned instead of a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // A repeated attach must come from the activity the existing wrapper was built on;
        // otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before the component is fetched, so if the cast below throws, later attach calls
            // do not try again.
            injected = true;
            // CouponFragment has no members to inject; only the component and target types are checked.
            CouponFragment_GeneratedInjector injector = (CouponFragment_GeneratedInjector) generatedComponent();
            CouponFragment fragment = (CouponFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater p = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper built around it, so views inflated for this fragment
        // get a context tied to the fragment.
        return p.cloneInContext(FragmentComponentManager.createContextWrapper(p, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the delegate, not replaced.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
