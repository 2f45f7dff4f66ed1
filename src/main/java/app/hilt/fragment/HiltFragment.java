package app.hilt.fragment;

import K8.c_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.plates.MyPlatesFragment;

import g9.f_2;
import g9.h_2;

import j9.b_2;

import base.BaseViewModel;

public abstract class HiltFragment<VB extends P1.a_2, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements b_2 {
    public h_2 componentManager;

    public boolean contextAvailable;

    public volatile f_2 component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void injectIfNecessary() {
        if (componentManager == null) {
            componentManager = new h_2(super.l(), this);
            contextAvailable = d9.a_2.a(super.l());
        }
    }

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        // A second attach is allowed only with the same activity; a retained fragment reattached
        // elsewhere fails this check.
        c_2.j(
                componentManager == null
                        || f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
        injectInjectIfNeeded();
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        injectIfNecessary();
        injectInjectIfNeeded();
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater result = super.P(savedInstanceState);
        // Inflated views get a context wrapping this fragment, so their injection resolves through
        // it.
        return result.cloneInContext(new h_2(result, this));
    }

    @Override public final Object b() {
        // Double-checked creation; the volatile field lets readers outside the lock see the
        // finished component.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new f_2(this);
                }
            }
        }
        return component.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f9.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Returns the wrapped context, or null while the fragment has no context.
    @Override
    public final Context l() {
        // Null only when there is no base context and none was recorded as available.
        if (super.l() == null && !contextAvailable) {
            return null;
        }
        // Creates the wrapping context on first use, so attach and context reads share one
        // instance.
        injectIfNecessary();
        return componentManager;
    }

    private void injectInjectIfNeeded() {
        // Don't inject twice.
        if (injected) {
            return;
        }
        // Set before the cast and lookup, so a failure there is not retried on the next attach.
        injected = true;
        MyPlatesFragmentInjector injector = (MyPlatesFragmentInjector) b();
        MyPlatesFragment fragment = (MyPlatesFragment) this;
        injector.getClass();
    }
}
