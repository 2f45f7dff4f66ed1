/*
 * Runs one of two click handlers, chosen by kind. Kind 0 steps through an introduction view
 * without special products. If its first panel is visible, it swaps to the second panel; otherwise
 * it closes the introduction. Any other kind logs a profile menu click. It then builds navigation
 * options and moves from the profile fragment's nav controller to a fixed destination.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import binding.HomeIntroductionWithOutSpecialProductsBinding;
import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionViewWithOutSpecialProducts;
import com.talvario.ipragaz.ui.profile.ProfileFragment;

import androidx.navigation.fragment.NavHostFragment;
import app.ui.LayoutKt;

public final class ContactClickListener implements View.OnClickListener {
  // Selects which of the shared click handlers below this listener runs.
  public final int kind;
  /**
   * Must be the introduction view for kind 0 and a ProfileFragment for any other kind, or the cast
   * in onClick throws ClassCastException.
   */
  public final Object target;

  public ContactClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        HomeIntroductionViewWithOutSpecialProducts products = (HomeIntroductionViewWithOutSpecialProducts) this.target;
        HomeIntroductionWithOutSpecialProductsBinding binding = products.binding;
        View llFirst = binding.llFirst;
        // Visibility 0 is View.VISIBLE. While the first panel shows, a click shows the second
        // layout and hides the first, so the next click takes the else branch.
        if (llFirst.getVisibility() == 0) {
          ConstraintLayout secondLayout = binding.llSecond;
          LayoutKt.show(secondLayout);
          ConstraintLayout firstLayout = binding.llFirst;
          LayoutKt.hide(firstLayout);
        } else {
          // Once the first panel is hidden, both branches below close the introduction, so a click
          // on the second step always ends it.
          View llSecond = binding.llSecond;
          if (llSecond.getVisibility() == 0) {
            products.closeIntroduction();
          } else {
            products.closeIntroduction();
          }
        }
        return;
      }
      default: {
        ProfileFragment fragment = (ProfileFragment) this.target;
        fragment.getViewModel().logMenuClick("Bize Ula\u015f\u0131n");
        // The empty bundle passes no arguments. The options use the same values as the other
        // profile menu handlers in this package, so these screens open with the same animations.
        Bundle bundle = new Bundle();
        NavController controller = NavHostFragment.findNavController(fragment);
        androidx.navigation.NavOptions options = new androidx.navigation.NavOptions(false, false, -1, false, false, 2130772020,
            2130772021, 2130772019, 2130772022);
        controller.navigate(2131361913, bundle, options);
        return;
      }
    }
  }
}
