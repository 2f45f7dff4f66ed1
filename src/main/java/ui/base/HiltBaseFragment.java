package ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.orderdetail.OrderDetailFragment;

import g9.h_2;

/**
 * The component manager is created lazily because the attached context is not available until
 * attach.
 */
public abstract class HiltBaseFragment<VB extends P1.a_2, VM extends base.BaseViewModel> extends BaseFragment<VB, VM> implements j9.b_2 {
    public h_2 componentManager;
    public boolean contextAvailable;
    public volatile g9.f_2 componentProvider;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Idempotent: only the first call builds the wrapper and records whether a context existed
     * then.
     */
    public final void ensureInjected() {
        if (this.componentManager == null) {
            this.componentManager = new h_2(super.l(), this);
            this.contextAvailable = d9.a_2.a(super.l());
        }
    }

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        h_2 hiltContextWrapper = this.componentManager;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // holds.
        K8.c_2.j(hiltContextWrapper == null || g9.f_2.c(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // Injection runs at most once even though both attach callbacks reach this point.
        if (this.injected) {
            return;
        }
        this.injected = true;
        OrderDetailFragmentInjector injector = (OrderDetailFragmentInjector) b();
        OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this;
        injector.getClass();
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureInjected();
        if (this.injected) {
            return;
        }
        this.injected = true;
        OrderDetailFragmentInjector injector = (OrderDetailFragmentInjector) b();
        OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Inflater is cloned onto the wrapped context so inflated views see the same component
        // context.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override // j9.b_2
    public final Object b() {
        // Double-checked creation of the component provider.
        if (this.componentProvider == null) {
            synchronized (this.lock) {
                if (this.componentProvider == null) {
                    this.componentProvider = new g9.f_2(this);
                }
            }
        }
        return this.componentProvider.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context l() {
        // Returns null only when neither the parent nor the first injection had a context;
        // otherwise always the wrapper.
        if (super.l() == null && !this.contextAvailable) {
            return null;
        }
        ensureInjected();
        return this.componentManager;
    }
}
