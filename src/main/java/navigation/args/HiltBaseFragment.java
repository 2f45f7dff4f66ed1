package navigation.args;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.X;

import com.talvario.ipragaz.base.ui.BaseFragment;

import base.BaseViewModel;

public abstract class HiltBaseFragment<VB extends P1.a_2, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements j9.b_2 {
    public g9.h_2 componentManager;
    public boolean disableGetContext;
    public volatile g9.f_2 generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking. The volatile field makes the holder built inside the lock
        // visible to other threads, and the second check stops two threads from each creating one.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new g9.f_2(this);
                }
            }
        }
        return this.generatedComponentHolder.b();
    }

    // Wraps the host context once so the fragment's component can be resolved from it
    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            this.componentManager = new g9.h_2(super.l(), this);
            this.disableGetContext = d9.a_2.a(super.l());
        }
    }

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        g9.h_2 contextWrapper = this.componentManager;
        // sameContext stays true on the first attach, while componentManager is still null.
        boolean sameContext = true;
        if (contextWrapper != null && g9.f_2.c(contextWrapper) != activity) {
            sameContext = false;
        }
        K8.c_2.j(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The injected flag makes the component lookup run once, even though both attach overloads
        // can be called.
        if (!this.injected) {
            this.injected = true;
            ((DeliveryFragmentInjector) b()).getClass();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((DeliveryFragmentInjector) b()).getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // cloneInContext leaves the inflater returned by super unchanged.
        return inflater.cloneInContext(new g9.h_2(inflater, this));
    }

    @Override
    public final X.b_2 getDefaultViewModelProviderFactory() {
        return f9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context l() {
        // Returns null while there is no host context, unless disableGetContext is set.
        if (super.l() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }
}
