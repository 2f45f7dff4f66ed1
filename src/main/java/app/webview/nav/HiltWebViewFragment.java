/*
 * Hilt-style base for the web view fragment. It wraps the host context in a component-aware
 * ContextWrapper, builds a FragmentComponentManager on demand, and sends layout inflation and
 * ViewModel factory lookups through Hilt. Both onAttach overloads first create the wrapper through
 * ensureInjected, then run a one-time injection step guarded by injectionDone. getContext returns
 * that wrapper instead of the raw context.
 */
package app.webview.nav;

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
import com.talvario.ipragaz.ui.webView.WebViewFragment;

import base.BaseViewModel;

public abstract class HiltWebViewFragment<VB extends ViewBinding,VM extends BaseViewModel> extends BaseFragment<VB,VM> implements
        GeneratedComponentManager<Object>{public ContextWrapper componentManager;
/**
 * Built on first use with double-checked locking in generatedComponent; volatile so that another
 * thread sees a fully constructed manager.
 */
public volatile FragmentComponentManager generatedComponentCache;
/**
 * Set on the first attach, so the injection block runs once per instance even if both onAttach
 * overloads are called.
 */
public boolean injectionDone = false;
public final Object componentLock = new Object();
public boolean contextInjected;

@Override
public final void onAttach(Activity activity) {
  super.onAttach(activity);
  // Throws IllegalStateException if a wrapper already exists for a different activity, because
  // that wrapper still points at the earlier activity's context.
  Preconditions.checkState(
      componentManager == null
          || FragmentComponentManager.findActivity(componentManager)
           == activity,
      "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
  ensureInjected();
  if (!injectionDone) {
    injectionDone = true;
    LocationUpdateListener injector = (LocationUpdateListener) generatedComponent();
    WebViewFragment fragment = (WebViewFragment) this;
    // null check on the generated injector
    injector.getClass();
  }
}

@Override
public final void onAttach(Context context) {
  super.onAttach(context);

  // Runs after super.onAttach, so super.getContext() is already set when ensureInjected builds the
  // wrapper from it.
  ensureInjected();
  if (!injectionDone) {
    injectionDone = true;
    LocationUpdateListener injector = (LocationUpdateListener) generatedComponent();
    WebViewFragment fragment = (WebViewFragment) this;
    // null check on the generated injector
    injector.getClass();
  }
}

@Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  // Views inflated through this inflater get a wrapper context tied to this fragment, so they can
  // reach its Hilt component.
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}
@Override
public final Object generatedComponent() {
  // The first null check avoids taking the lock once the manager exists; the second one, inside
  // the lock, stops two threads from both creating a manager.
  if (generatedComponentCache == null) {
    synchronized (componentLock) {
      if (generatedComponentCache == null) {
        generatedComponentCache = new FragmentComponentManager(this);
      }
    }
  }
  return generatedComponentCache.generatedComponent();
}


@Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}

@Override
public final Context getContext() {
  // Returns null when there is no base context (before attach or after detach), unless
  // contextInjected recorded that the get-context fix is disabled, in which case the earlier
  // wrapper is returned.
  if (super.getContext() == null && !contextInjected) {
    return null;
  }
  ensureInjected();
  return componentManager;
}

public final void ensureInjected() {
  // Runs once per instance: the wrapper, and the flag read from the same base context, are then
  // kept for the life of the fragment.
  if (componentManager == null) {
    componentManager = FragmentComponentManager.createContextWrapper(super.getContext(),this);
    contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
}


    }
