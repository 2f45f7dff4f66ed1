/*
 * Runs one of three click handlers, chosen by kind. Kind 0 closes a home introduction view. Kind 1
 * opens the URL held by a discount dialog's model. Any other kind logs a profile settings click
 * and navigates with generated directions.
 */
package app.clicklisteners;

import android.view.View;

import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionView;
import com.talvario.ipragaz.ui.dialog.discountcode.DiscountBottomSheetDialog;
import com.talvario.ipragaz.ui.dialog.discountcode.model.DiscountDialog;
import com.talvario.ipragaz.ui.profile.ProfileFragment;
import com.talvario.ipragaz.utility.FragmentExtensionKt;

import ui.profile.navigation.ProfileToSettingsDirections;

public final class DiscountSettingsClickListener implements View.OnClickListener {
  // Selects which of the shared click handlers below this listener runs.
  public final int kind;
  /**
   * Its runtime type must match kind: HomeIntroductionView, DiscountBottomSheetDialog, or
   * ProfileFragment.
   */
  public final Object target;

  public DiscountSettingsClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Stays null when the dialog has no discount model or the model has no url; openUrl then
    // receives an empty string instead.
    String url = null;
    switch (this.kind) {
      case 0: {
        HomeIntroductionView introductionView = (HomeIntroductionView) this.target;
        introductionView.closeIntroduction();
        return;
      }
      case 1: {
        DiscountBottomSheetDialog dialog = (DiscountBottomSheetDialog) this.target;
        DiscountDialog discountDialog = dialog.getDiscountDialog();
        if (discountDialog != null) {
          url = discountDialog.url;
        }
        FragmentExtensionKt.openUrl(dialog, url == null ? "" : url);
        return;
      }
      default: {
        ProfileFragment fragment = (ProfileFragment) this.target;
        fragment.getViewModel().logMenuClick("Ayarlar");
        FragmentExtensionKt.navigate(fragment, new ProfileToSettingsDirections(), null);
        return;
      }
    }
  }
}
