/*
 * Runs one of four click handlers, chosen by kind. Kind 0 moves a home introduction to its third
 * step. Kind 1 forwards to the info dialog's static button handler. Kind 2 logs a notifications
 * menu click and navigates from the profile fragment. Any other kind updates the state of an s_2
 * target.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionView;
import com.talvario.ipragaz.ui.dialog.info.InfoBottomSheetDialog;
import com.talvario.ipragaz.ui.profile.ProfileFragment;
import com.google.android.material.datepicker.s_2;

import androidx.navigation.fragment.NavHostFragment;

public final class NotificationsClickListener implements View.OnClickListener {
  // Selects which of the shared click handlers below this listener runs.
  public final int kind;
  /**
   * Its runtime type must match kind, or the cast in onClick throws ClassCastException.
   */
  public final Object target;

  public NotificationsClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        HomeIntroductionView introductionView = (HomeIntroductionView) this.target;
        introductionView.showThirdStep();
        return;
      }
      case 1:
        InfoBottomSheetDialog.onButtonClick((InfoBottomSheetDialog) this.target);
        return;
      case 2: {
        ProfileFragment fragment = (ProfileFragment) this.target;
        fragment.getViewModel().logMenuClick("Bildirimlerim");
        Bundle bundle = new Bundle();
        NavController controller = NavHostFragment.findNavController(fragment);
        androidx.navigation.NavOptions options = new androidx.navigation.NavOptions(false, false, -1, false, false, 2130772020,
            2130772021, 2130772019, 2130772022);
        controller.navigate(2131361918, bundle, options);
        return;
      }
      default: {
        s_2 picker = (s_2) this.target;
        // The steps run in a fixed order. V is enabled from P0().F(), T is toggled, and o flips (1
        // becomes 0, any other value becomes 1). Then T0 receives T and S0 runs, so both see the
        // already-updated T and o.
        picker.V.setEnabled(picker.P0().F());
        picker.T.toggle();
        picker.o = picker.o == 1 ? 0 : 1;
        picker.T0(picker.T);
        picker.S0();
        return;
      }
    }
  }
}
