package com.talvario.ipragaz.ui.delivery.deliverydatedialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.X;

import com.google.android.material.bottomsheet.k_2;

import components.ComponentManager;
import components.HiltContextWrapper;

import holders.ComponentManagerHolder;

import preconditions.Preconditions;

import contexts.ContextUtils;

import viewmodel.ViewModelFactoryHelper;

/**
 * Dialog base class that wraps its context for injection and creates its component lazily and once
 * only.
 */
public abstract class BaseDeliveryDateBottomSheetDialog extends k_2 implements ComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final void I(Activity activity) {
        super.I(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // A retained dialog attached again to another activity would keep the old wrapped context,
        // so this fails fast.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both attach paths can run, and the flag makes injection happen only once.
        if (!this.injected) {
            this.injected = true;
            ((DeliveryDateDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DeliveryDateDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.P(bundle);
        // Inflated views get the wrapped context, so they resolve through this dialog's component.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.l(), this);
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field makes sure only one manager is created when
        // calls race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final X.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context l() {
        // Until attached, null is returned rather than a wrapper around a null base context,
        // unless the fix is disabled.
        if (super.l() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
