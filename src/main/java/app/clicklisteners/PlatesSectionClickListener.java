/*
 * Runs one of two click handlers, chosen by kind. Kind 0 moves an introduction view without
 * special products from its first panel to its second. Any other kind passes the target to
 * MyPlatesFragment's static onButtonClick.
 */
package app.clicklisteners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.HomeIntroductionWithOutSpecialProductsBinding;
import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionViewWithOutSpecialProducts;
import com.talvario.ipragaz.ui.plates.MyPlatesFragment;

import app.ui.LayoutKt;

public final class PlatesSectionClickListener implements View.OnClickListener {
  // Selects which of the shared click handlers below this listener runs.
  public final int kind;
  /**
   * Must be the introduction view for kind 0 and a MyPlatesFragment for any other kind, or the
   * cast in onClick throws ClassCastException.
   */
  public final Object target;

  public PlatesSectionClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        HomeIntroductionViewWithOutSpecialProducts products = (HomeIntroductionViewWithOutSpecialProducts) this.target;
        HomeIntroductionWithOutSpecialProductsBinding binding = products.binding;
        // No visibility is checked, so every click shows the second layout and hides the first.
        // Repeated clicks leave the view on the second panel and never close the introduction.
        ConstraintLayout secondLayout = binding.llSecond;
        LayoutKt.show(secondLayout);
        ConstraintLayout firstLayout = binding.llFirst;
        LayoutKt.hide(firstLayout);
        return;
      }
      default:
        MyPlatesFragment.onButtonClick((MyPlatesFragment) this.target);
        return;
    }
  }
}
