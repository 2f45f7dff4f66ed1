package app.hilt.campaign;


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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.campaign.CampaignsFragment;

import base.BaseViewModel;

/**
 * Base for the campaigns fragment; it owns a lazily built component manager and a context wrapper
 * that replaces the context the fragment hands out.
 */
@SuppressWarnings({"*", "unchecked", "deprecation"} )
public abstract class HiltCampaignsFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

  // Holds the component manager of this fragment.
  public volatile FragmentComponentManager componentManager;

  // The lock for managing access to the cached component.
  public final Object componentLock = new Object();

  // Whether the component injection has occurred.
  public boolean injected = false;

  @Nullable public ContextWrapper contextWrapper;
  public boolean contextReady;

  /**
   * Returns the component of this fragment, creating the {@link FragmentComponentManager} on first use.
   */
  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked locking; the volatile field makes the first read safe without taking the
    // lock, and the second check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Runs once per instance; later calls keep the first wrapper even if the base context changes.
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded here so getContext can still return the wrapper after the base context goes null.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper hiltContextWrapper = contextWrapper;
    // A first attach passes; a later attach must come from the same activity the existing wrapper
    // resolves to, otherwise the check throws.
    boolean b = hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity;
    Preconditions.checkState(b, "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    // Must run after the check, because the check relies on the wrapper from an earlier attach.
    initContextWrapper();

    // Guarded so a second attach does not repeat the cast and the component lookup.
    if (!injected) {
      injected = true;
      // Cast and null check of the component; nothing is injected.
      GeofenceController component = (GeofenceController) generatedComponent();
      // Fails with a ClassCastException if a subclass is anything other than CampaignsFragment.
      CampaignsFragment fragment = (CampaignsFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Cast and null check of the component; nothing is injected.
      GeofenceController component = (GeofenceController) generatedComponent();
      CampaignsFragment fragment = (CampaignsFragment) this;
      component.getClass();
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@NonNull Bundle savedInstanceState) {
    // Wraps the cloned base layout inflater in a context wrapper bound to this fragment.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see the wrapper, not the plain base context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  // Returns the wrapper rather than the base context, so callers see the same context that
  // inflated the views.
  @Override
  @Nullable
  public final Context getContext() {
    // Return null while there is no base context, unless the context is flagged as ready.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    // Ensure that initialization has been completed in case the context is being used prior
    // to attaching the layout inflater. This is a noop if this already called previously.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created without an explicit factory go through the
    // helper.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
