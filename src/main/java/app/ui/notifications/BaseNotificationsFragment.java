/*
 * Supplies Hilt injection plumbing for the notifications fragment. initComponentManager builds one
 * context wrapper, which getContext and the layout inflater then share. The component manager is
 * created lazily under a lock. Both onAttach overloads build the wrapper and then run the
 * injection step once, guarded by the injected flag. The Activity overload also rejects a second
 * attach to a different activity.
 */
package app.ui.notifications;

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
import com.talvario.ipragaz.ui.notifications.NotificationsFragment;

import base.BaseViewModel;

public abstract class BaseNotificationsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until initComponentManager runs; after that it is kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;

    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager created
     * on another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read from the platform flag when the wrapper is built; when true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context gives views inflated for this fragment the
        // component-aware context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, BaseNotificationsFragment.this));
    }

    @Override
    public final Object generatedComponent(){
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null){
            final Object lock = componentLock;
            synchronized (lock){
                if (componentManager == null){
                    componentManager = new FragmentComponentManager(BaseNotificationsFragment.this);
                }
            }
        }
        FragmentComponentManager manager = componentManager;
        return manager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory modelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so ViewModels for this fragment are created through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, modelProviderFactory);
    }

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        initComponentManager();
        // The flag stops a repeated attach from running the cast and component lookup again; the
        // cast throws ClassCastException unless this is a NotificationsFragment.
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach; otherwise the activity behind the wrapper
        // must be the one now attaching.
        boolean attachedToSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Throws IllegalStateException when the fragment is attached to a different activity.
        Preconditions.checkState(attachedToSameActivity,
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
        // Before attach the base context is null, and unless the fix flag is set this returns null
        // instead of wrapping nothing.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return contextWrapper;
    }

    public final void initComponentManager(){
        // Runs only once; later calls keep the first wrapper and flag.
        if (contextWrapper == null){
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
