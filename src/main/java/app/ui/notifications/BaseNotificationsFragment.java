package app.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.notifications.NotificationsFragment;

import d9.ContextUtils;
import f9.ViewModelFactoryHelper;
import g9.ComponentManager;
import g9.HiltContextWrapper;
import j9.ComponentManagerHolder;
import K8.StateChecks;
import base.BaseViewModel;
import P1.LayoutBinding;

/**
 * Fragment base that supplies a dependency-injection context and component, injecting once on
 * first attach.
 */
public abstract class BaseNotificationsFragment<VB extends LayoutBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements ComponentManagerHolder {

    public HiltContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so they resolve the same component as the
        // fragment.
        return baseLayoutInflater.cloneInContext(new HiltContextWrapper(baseLayoutInflater, BaseNotificationsFragment.this));
    }

    @Override
    public final Object generatedComponent(){
        // Checked again under the lock so concurrent callers create only one manager.
        if (componentManager == null){
            final Object lock = componentLock;
            synchronized (lock){
                if (componentManager == null){
                    componentManager = new ComponentManager(BaseNotificationsFragment.this);
                }
            }
        }
        ComponentManager manager = componentManager;
        return manager.getGeneratedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory modelProviderFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactoryHelper.createFactory(this, modelProviderFactory);
    }

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        initComponentManager();
        // The flag keeps injection to a single run even though both onAttach overloads can run.
        if (!injected){
            injected = true;
            // Only the generated subclass may be injected.
            NotificationsFragment fragment = (NotificationsFragment) this;
            ((NotificationsComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity){
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // A later attach must use the same activity as the stored wrapper; a different one fails
        // the state check.
        boolean attachedToSameActivity = contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity;
        StateChecks.checkState(attachedToSameActivity,
                 "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected){
            injected = true;
            // Only the generated subclass may be injected.
            NotificationsFragment fragment = (NotificationsFragment) this;
            ((NotificationsComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext(){
        // Returns null while detached unless the flag is set, instead of wrapping a missing
        // context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return contextWrapper;
    }

    public final void initComponentManager(){
        // The wrapper is built once and reused on later calls.
        if (contextWrapper == null){
            Context baseContext = super.getContext();
            contextWrapper = new HiltContextWrapper(baseContext, this);
            disableGetContext = ContextUtils.isEnabledContext(super.getContext());
        }
    }

}
