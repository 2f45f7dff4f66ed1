/*
 * Runs one of four click handlers, chosen by kind. Kind 0 drives a three-step home introduction,
 * picking the step from which panel is visible. Kinds 1 and 2 pass the target to the static
 * onButtonClick of the choose dialog or the order detail fragment. Any other kind logs a
 * past-orders menu click and navigates from the profile fragment to a fixed destination.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import binding.HomeIntroductionBinding;
import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionView;
import com.talvario.ipragaz.ui.dialog.choose.ChooseBottomSheetDialog;
import com.talvario.ipragaz.ui.orderdetail.OrderDetailFragment;
import com.talvario.ipragaz.ui.profile.ProfileFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class HomeSectionClickListener implements View.OnClickListener {
  // Selects which of the shared click handlers below this listener runs.
  public final int kind;
  public final Object target;

  public HomeSectionClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        HomeIntroductionView introductionView = (HomeIntroductionView) this.target;
        HomeIntroductionBinding binding = introductionView.binding;
        View llFirst = binding.llFirst;
        // Trace: with the first panel visible (0 is View.VISIBLE), the view shows step two. With
        // only the second panel visible, it shows step three. With neither visible, it closes the
        // introduction.
        if (llFirst.getVisibility() == 0) {
          introductionView.showSecondStep();
        } else {
          View llSecond = binding.llSecond;
          if (llSecond.getVisibility() == 0) {
            introductionView.showThirdStep();
          } else {
            introductionView.closeIntroduction();
          }
        }
        return;
      }
      case 1:
        // These handlers are static and take the target as their argument, so the target must be
        // that exact type.
        ChooseBottomSheetDialog.onButtonClick((ChooseBottomSheetDialog) this.target);
        return;
      case 2:
        OrderDetailFragment.onButtonClick((OrderDetailFragment) this.target);
        return;
      default: {
        ProfileFragment fragment = (ProfileFragment) this.target;
        fragment.getViewModel().logMenuClick("Ge\u00e7mi\u015f sipari\u015flerim");
        Bundle bundle = new Bundle();
        NavController controller = NavHostFragment.findNavController(fragment);
        androidx.navigation.NavOptions options = new androidx.navigation.NavOptions(false, false, -1, false, false, 2130772020,
            2130772021, 2130772019, 2130772022);
        // The options match the other profile menu handlers; only the destination id differs.
        controller.navigate(2131361915, bundle, options);
        return;
      }
    }
  }
}
