/*
 * Hilt component wiring for a bottom-sheet dialog, tied to OrderCanceledBottomSheetDialog by its
 * casts. Both onAttach overloads build the component context wrapper first, then fetch the lazily
 * created generated component on the first attach only. getContext and onGetLayoutInflater hand
 * out contexts wrapped by FragmentComponentManager, and the default ViewModel factory is routed
 * through Hilt.
 */
package app.orderdetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBottomSheetDialog;

import com.talvario.ipragaz.ui.orderdetail.ordercanceledorder.OrderCanceledBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetDialogBase extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureComponentContext and reused; non-null also means an attach has already
     * happened.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unsynchronized null check in generatedComponent sees a fully built manager
     * from another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeat attach is allowed only with the same Activity as the existing wrapper; a
        // different one fails this state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) this.generatedComponent();
            OrderCanceledBottomSheetDialog dialog = (OrderCanceledBottomSheetDialog) this;
            // nothing is injected; only the casts and the null check remain
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) this.generatedComponent();
            OrderCanceledBottomSheetDialog dialog = (OrderCanceledBottomSheetDialog) this;
            // nothing is injected; only the casts and the null check remain
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context so views it inflates resolve through the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context activityContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(activityContext, this);
            // Read once, alongside the wrapper; getContext consults it afterwards.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while no manager exists, and the
            // second check stops two threads from each creating one.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the base context is null (not attached), this returns null unless the flag was set,
        // in which case it falls through and builds the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
