package ui.profile.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.profile.ProfileFragment;

import g9.f_2;
import g9.h_2;
import j9.b_2;
import K8.c_2;

/**
 * Base of the profile fragment that wraps its context and creates its generated component on demand.
 */
public abstract class HiltFragmentBase<VB extends P1.a_2, VM extends base.BaseViewModel>
        extends BaseFragment<VB, VM> implements b_2 {

    /**
     * Created lazily on first use; it wraps the parent context and serves as this fragment's
     * context.
     */
    public h_2 componentManager;

    /**
     * Recorded once with the manager, so getContext keeps working after the parent context is
     * gone.
     */
    public boolean parentContextReady;

    public volatile f_2 generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new h_2(super.getContext(), this);
            parentContextReady = d9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no parent context, so null is returned instead of building a
        // wrapper around nothing.
        if (super.getContext() == null && !parentContextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach must come from the same activity the manager already wraps; any other
        // activity fails this check.
        c_2.j(
                componentManager == null
                        || f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        ensureComponentManager();
        // The flag makes the component lookup run once per instance even when both onAttach
        // overloads are called.
        if (!injected) {
            injected = true;
            // Only the types are checked here; nothing is injected into the fragment.
            ProfileFragmentComponent component = (ProfileFragmentComponent) b();
            ProfileFragment fragment = (ProfileFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Only the types are checked here; nothing is injected into the fragment.
            ProfileFragmentComponent component = (ProfileFragmentComponent) b();
            ProfileFragment fragment = (ProfileFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped the same way, so lookups from a view reach this
        // fragment.
        return baseInflater.cloneInContext(new h_2(baseInflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and only one
        // component is ever created.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new f_2(this);
                }
            }
        }
        return generatedComponent.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed in as the default that the returned factory wraps.
        return f9.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
