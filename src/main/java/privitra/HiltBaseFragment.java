package privitra;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.points.privitra.PriviTraFragment;

import g9.h_2;

/**
 * Abstract base for the spend-point fragment. It holds one context wrapper and one lazily built
 * component manager for the fragment's lifetime.
 */
public abstract class HiltBaseFragment<VB extends P1.a_2, VM extends base.BaseViewModel> extends BaseFragment<VB, VM> implements j9.b_2 {
    public volatile g9.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public h_2 contextWrapper;
    public boolean contextAvailable;

    public final void ensureComponentManager() {
        // The wrapper is made only once. contextAvailable is read at that moment and is not
        // refreshed on later attaches.
        if (this.contextWrapper == null) {
            this.contextWrapper = new h_2(super.getContext(), this);
            this.contextAvailable = d9.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 hiltContextWrapper = this.contextWrapper;
        // On the first attach the wrapper is still null, so the check passes. Later attaches must
        // map back to this same activity, or the check fails with the message given.
        K8.c_2.j(hiltContextWrapper == null || g9.f_2.c(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run, and the flag keeps this block to a single pass.
        if (!this.injected) {
            this.injected = true;
            // the injector is only cast and null-checked; nothing is injected
            FragmentComponent_GeneratedInjector injector = (FragmentComponent_GeneratedInjector) b();
            PriviTraFragment fragment = (PriviTraFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent_GeneratedInjector injector = (FragmentComponent_GeneratedInjector) b();
            PriviTraFragment fragment = (PriviTraFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a fresh h_2 built from it, so views inflated by this
        // fragment get that context rather than the base one.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object b() {
        // lazily create the component manager once, guarded by the lock
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads that both pass the first test still
                // create only one manager. The volatile field makes the built manager visible to
                // other threads.
                if (this.componentManager == null) {
                    this.componentManager = new g9.f_2(this);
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
    public final Context getContext() {
        // Returns null only when the base has no context and none was available when the wrapper
        // was made. Otherwise it returns the wrapper.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.contextWrapper;
    }
}
