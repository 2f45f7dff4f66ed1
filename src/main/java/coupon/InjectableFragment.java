package coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.coupon.CouponFragment;

import components.ComponentManagerHolder;

import managers.ComponentManager;
import managers.HiltContextWrapper;

/**
 * Hilt-style base fragment that wraps its context in a HiltContextWrapper and builds its component
 * lazily, at most once.
 */
public abstract class InjectableFragment<VB extends binding.ViewBinding, VM extends base.BaseViewModel> extends BaseFragment<VB, VM> implements ComponentManagerHolder {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContext;

    public InjectableFragment() {
        disableGetContext = false;
    }

    public final void initializeComponentContext() {
        // Runs only once; later attach calls reuse the first wrapper, so the ComponentManager is
        // never rebuilt.
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.l(), this);
            disableGetContext = contexts.ContextUtils.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Context l() {
        // Returns null before attach unless the getContext fix is disabled; otherwise the wrapper
        // is created from the host context.
        if (super.l() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        HiltContextWrapper contextWrapper = componentManager;
        // A second attach must come from the same activity, because the wrapper is bound to the
        // first one; a retained fragment would fail here.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    protected void injectIfNecessary() {
        // The flag is set before the casts, so repeated attach calls never inject twice.
        if (!injected) {
            injected = true;
            // CouponFragment has no members to inject; only the component and target types are checked.
            CouponFragment_GeneratedInjector injector = (CouponFragment_GeneratedInjector) generatedComponent();
            CouponFragment fragment = (CouponFragment) this;
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater p = super.P(bundle);
        // Inflated views get the wrapped context, so views built from this inflater resolve
        // through the fragment's component.
        return p.cloneInContext(new HiltContextWrapper(p, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile, so other threads never see a partly built
        // manager.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return factories.ViewModelFactoryHelper.getFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
