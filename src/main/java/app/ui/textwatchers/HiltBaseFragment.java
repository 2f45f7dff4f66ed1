package app.ui.textwatchers;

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
import base.BaseViewModel;
import com.talvario.ipragaz.ui.profile.addressdetail.AddressDetailFragment;

/**
 * Base of {@link AddressDetailFragment} that supplies a Hilt context wrapper and component.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<VB,VM>
    implements GeneratedComponentManager<Object> {

  /**
   * Guards the one-time component check so that later attaches skip it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      // Only checks the component and the fragment type; no members are set here.
      InjectorComponent component = (InjectorComponent) generatedComponent();
      AddressDetailFragment fragment = (AddressDetailFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must belong to this same activity. Attaching under a
    // different one fails here.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      // Only checks the component and the fragment type; no members are set here.
      InjectorComponent component = (InjectorComponent) generatedComponent();
      AddressDetailFragment fragment = (AddressDetailFragment) this;
      component.getClass();
    }
  }

  /**
   * Returns null while the fragment has no context, unless the get-context fix is disabled.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the Hilt wrapper, tied to this fragment, as their
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    // The wrapper and flag are built once, from the first base context seen. Later calls reuse
    // them even if the base context changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the lock make sure only one FragmentComponentManager
    // is ever created, even across threads.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
              this,
              super.getDefaultViewModelProviderFactory());
  }
}
