package ui.base2;

import checks.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.settings.SettingsFragment;

import utils.ContextUtils;

import factory.ViewModelFactoryHelper;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import components.ComponentManagerHolder;

import base.BaseViewModel;

import binding.ViewBinding;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements ComponentManagerHolder {

	public HiltContextWrapper componentManager;
	public boolean contextInjected;
	public volatile ComponentManager componentHolder;
	public final Object lock = new Object();
	public boolean injected = false;

	public final void initComponent() {
		// The wrapper and contextInjected are set together, once, on the first call.
		if (componentManager == null) {
			final Context ctx = super.getContext();
			componentManager = new HiltContextWrapper(ctx, this);
			contextInjected = ContextUtils.shouldKeepContext(super.getContext());
		}

	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		final HiltContextWrapper wrapper = componentManager;
		// The first attach always passes, since no wrapper exists yet. A later attach must come
		// from the same activity.
		Preconditions.checkState(
				wrapper == null || ComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);

		initComponent();
		// This flag makes the block run once, whichever onAttach overload arrives first.
		if (!injected) {
			injected = true;
			// Both casts fail fast when the component or this fragment has an unexpected type
			SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
			SettingsFragment fragment = (SettingsFragment) this;
		}
	}

	@Override
	public final void onAttach(Context ctx) {
		super.onAttach(ctx);
		initComponent();
		if (!injected) {
			injected = true;
			// Both casts fail fast when the component or this fragment has an unexpected type
			SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
			SettingsFragment fragment = (SettingsFragment) this;
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this inflater see the wrapper as their context.
		return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking. The field is volatile so other threads never see a partly built
		// manager.
		if (componentHolder == null) {
			synchronized (lock) {
				if (componentHolder == null) {
					componentHolder = new ComponentManager(this);
				}
			}
		}
		return componentHolder.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		final ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
		return ViewModelFactoryHelper.getFactory(this, superFactory);
	}

	@Override
	public final Context getContext() {
		// Before attach this returns null unless contextInjected was set. After that the wrapper
		// is returned, not the base context.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initComponent();
		return componentManager;
	}
}
