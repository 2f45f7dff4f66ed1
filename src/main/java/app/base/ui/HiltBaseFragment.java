package app.base.ui;

import K8.c_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.points.pointdetail.PointDetailFragment;

import g9.f_2;
import g9.h_2;
import base.BaseViewModel;

public abstract class HiltBaseFragment<VB extends P1.a_2, VM extends BaseViewModel> extends BaseFragment<VB,VM> implements j9.b_2 {

    public h_2 contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in b sees a fully built component manager.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context l() {
        // With no base context and the fix enabled, null is returned before any wrapper is built.
        if (super.l() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeInjector();
        return this.contextWrapper;
    }

    public final void initializeInjector() {
        // The wrapper and the fix flag are computed once, on first call, from the base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new h_2(super.l(), this);
            this.disableGetContextFix = d9.a_2.a(super.l());
        }
    }

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        h_2 contextWrapper = this.contextWrapper;
        // A second attach must use the same activity, since the wrapper keeps the first one.
        c_2.j(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjector();
        // The injected flag makes injection run once across both attach callbacks.
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent generatedComponent = (GeneratedComponent) b();
            // The cast fails unless this instance is a PointDetailFragment.
            PointDetailFragment pointDetailFragment = (PointDetailFragment) this;
            generatedComponent.getClass();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        initializeInjector();
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent generatedComponent = (GeneratedComponent) b();
            PointDetailFragment pointDetailFragment = (PointDetailFragment) this;
            generatedComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.P(savedInstanceState);
        // The inflater is cloned with the wrapper so inflated views see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }
}
