/*
 * Runs one of three click handlers, chosen by kind. Kind 0 closes an introduction view without
 * special products. Kind 1 forwards a basket fragment's click to its parent tab fragment. Any
 * other kind logs a vehicle plates menu click and navigates from the profile fragment to a fixed
 * destination with the shared animation options.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionViewWithOutSpecialProducts;
import com.talvario.ipragaz.ui.home.basket.BasketFragment;
import com.talvario.ipragaz.ui.home.tab.TabFragment;
import com.talvario.ipragaz.ui.profile.ProfileFragment;
import com.talvario.ipragaz.utility.FragmentExtensionKt;

import androidx.navigation.fragment.NavHostFragment;

public final class PlatesClickListener implements View.OnClickListener {
  // Selects which of the shared click handlers below this listener runs.
  public final int kind;
  /**
   * Its runtime type must match kind: the introduction view, BasketFragment, or ProfileFragment.
   */
  public final Object target;

  public PlatesClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        HomeIntroductionViewWithOutSpecialProducts products = (HomeIntroductionViewWithOutSpecialProducts) this.target;
        products.closeIntroduction();
        return;
      }
      case 1: {
        BasketFragment fragment = (BasketFragment) this.target;
        ((TabFragment) FragmentExtensionKt.findParentFragment(fragment)).onBasketButtonClick();
        return;
      }
      default: {
        ProfileFragment fragment = (ProfileFragment) this.target;
        fragment.getViewModel().logMenuClick("Ara\u00e7 Plakalar\u0131m");
        // The empty bundle passes no arguments; only the destination id sets this handler apart
        // from the other profile menu handlers.
        Bundle bundle = new Bundle();
        NavController controller = NavHostFragment.findNavController(fragment);
        androidx.navigation.NavOptions options = new androidx.navigation.NavOptions(false, false, -1, false, false, 2130772020,
            2130772021, 2130772019, 2130772022);
        controller.navigate(2131361917, bundle, options);
        return;
      }
    }
  }
}
