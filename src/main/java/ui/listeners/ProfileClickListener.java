/*
 * Click listener that invokes a stored no-arg function for kind 0. For any other kind it records
 * the "Favorilerim" menu click on a profile fragment and navigates with
 * ProfileToFavoritesDirections, using the FavoriteProducts screen type.
 */
package ui.listeners;

import android.view.View;

import com.talvario.ipragaz.ui.home.products.model.ProductScreenType;
import com.talvario.ipragaz.ui.profile.ProfileFragment;
import com.talvario.ipragaz.utility.FragmentExtensionKt;

import ui.profile.navigation.ProfileToFavoritesDirections;

import functions.NoArgFunction;

public final class ProfileClickListener implements View.OnClickListener {

	// Selects which click action runs on the target
	public final int kind;
    /**
     * Must be a NoArgFunction for kind 0 and a ProfileFragment otherwise; a mismatch fails on the
     * cast at click time.
     */
    public final Object target;
	public ProfileClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		switch (kind){
			case 0:
				((NoArgFunction) target).invoke();
				break;
			default:
				ProfileFragment fragment = (ProfileFragment) target;
				fragment.getViewModel().trackMenuClick("Favorilerim");
				ProfileToFavoritesDirections navDirections = new ProfileToFavoritesDirections();
				// The argument is written into the directions object before navigate, so the
				// destination receives it under "screenType".
				navDirections.arguments.put("screenType", ProductScreenType.FavoriteProducts.INSTANCE);
				FragmentExtensionKt.navigate(fragment, navDirections, null);
				break;
		}
	}
}
