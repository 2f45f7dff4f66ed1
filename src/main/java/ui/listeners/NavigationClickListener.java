/*
 * Click listener that dispatches on kind. Kind 0 invokes a stored no-arg function; kind 1 records
 * the "Adreslerim" menu click on a profile fragment and navigates to a fixed destination with
 * custom animations; any other value pops the back stack of the target fragment.
 */
package ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.talvario.ipragaz.base.ui.BaseFragment;
import com.talvario.ipragaz.ui.profile.ProfileFragment;

import androidx.navigation.fragment.NavHostFragment;

import functions.NoArgFunction;

public final class NavigationClickListener implements View.OnClickListener {

	// Selects which click action runs on the target
	public final int kind;
	/**
	 * The expected type depends on kind, and a mismatch throws ClassCastException when the view is
	 * clicked.
	 */
	public final Object target;
	public NavigationClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		switch (kind){
			case 0:
				((NoArgFunction) target).invoke();
				break;
			case 1:
				ProfileFragment fragment = (ProfileFragment) target;
				fragment.getViewModel().trackMenuClick("Adreslerim");
				Bundle bundle = new Bundle();
				NavController controller = NavHostFragment.findNavController(fragment);
				// Custom enter, exit, pop-enter and pop-exit animations
				NavOptions navOptions = new NavOptions(false, false, -1, false, false, 2130772020,
						2130772021, 2130772019, 2130772022);
				controller.navigate(2131361912, bundle, navOptions);
				break;
			default:
				// Every kind other than 0 and 1 takes this branch, so the target must be a
				// BaseFragment.
				NavHostFragment.findNavController((BaseFragment) target).popBackStack();
				break;
		}

	}
}
