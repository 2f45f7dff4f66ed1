package app.ui.address;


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
import com.talvario.ipragaz.ui.profile.address.AddressFragment;

import base.BaseViewModel;

@SuppressWarnings({"*", "unchecked", "deprecation"} )
public abstract class HiltAddressFragment<VB extends ViewBinding, VM extends BaseViewModel>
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
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper hiltContextWrapper = contextWrapper;
    boolean b = hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity;
    Preconditions.checkState(b, "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initContextWrapper();

    if (!injected) {
      injected = true;
      // Cast and null check of the component; nothing is injected.
      AddressEntryPoint component = (AddressEntryPoint) generatedComponent();
      AddressFragment fragment = (AddressFragment) this;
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
      AddressEntryPoint component = (AddressEntryPoint) generatedComponent();
      AddressFragment fragment = (AddressFragment) this;
      component.getClass();
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@NonNull Bundle savedInstanceState) {
    // Wraps the cloned base layout inflater in a context wrapper bound to this fragment.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
