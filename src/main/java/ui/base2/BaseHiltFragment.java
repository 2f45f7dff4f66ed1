/*
 * Base fragment that wraps its host context in a Hilt component-aware ContextWrapper and builds
 * the fragment component lazily, exactly once. Either onAttach overload first builds the wrapper
 * through initComponent, then runs the one-time injection block guarded by injected. getContext
 * and onGetLayoutInflater hand out the wrapped context instead of the raw one, and the view model
 * factory is routed through Hilt's fragment factory.
 */
package ui.base2;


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
import com.talvario.ipragaz.ui.settings.SettingsFragment;





import base.BaseViewModel;


public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

	/**
	 * Null until initComponent runs with an attached context, then reused; onAttach therefore
	 * checks that it still belongs to the same activity.
	 */
	public ContextWrapper componentManager;
	/**
	 * When true, getContext keeps returning the wrapper even after the fragment has lost its base
	 * context.
	 */
	public boolean contextInjected;
	/**
	 * Volatile so the unlocked read in generatedComponent sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentHolder;
	public final Object lock = new Object();
	public boolean injected = false;

	public final void initComponent() {
		if (componentManager == null) {
			final Context ctx = super.getContext();
			componentManager = FragmentComponentManager.createContextWrapper(ctx, this);
			contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		final ContextWrapper wrapper = componentManager;
		// A fragment kept across a new activity would still hold a wrapper of the old one; the
		// state check throws in that case.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);

		initComponent();
		// The flag makes this block run only on the first attach, even if both onAttach overloads
		// are called.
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
		// Clones the inflater so that inflated views get the component wrapper as their context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: once the manager exists the lock is skipped, and the second
		// check stops two threads from both creating one.
		if (componentHolder == null) {
			synchronized (lock) {
				if (componentHolder == null) {
					componentHolder = new FragmentComponentManager(this);
				}
			}
		}
		return componentHolder.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		final ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
		return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
	}

	@Override
	public final Context getContext() {
		// Returns null only while detached and the flag is false; otherwise it makes sure the
		// wrapper exists and returns it.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initComponent();
		return componentManager;
	}
}
