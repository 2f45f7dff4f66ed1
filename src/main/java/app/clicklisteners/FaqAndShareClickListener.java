/*
 * Runs one of four click handlers, chosen by kind. Kind 0 moves a home introduction to its second
 * step. Kind 1 copies a discount dialog's code to the clipboard and shows a long toast. Kind 2
 * logs a frequently asked questions menu click and opens a web view with the address from the
 * application setting. Any other kind passes the target, cast to g_2, to that class's static
 * method t.
 */
package app.clicklisteners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionView;
import com.talvario.ipragaz.ui.dialog.discountcode.DiscountBottomSheetDialog;
import com.talvario.ipragaz.ui.dialog.discountcode.model.DiscountDialog;
import com.talvario.ipragaz.ui.profile.ProfileFragment;
import com.talvario.ipragaz.ui.webView.model.WebViewModel;
import com.talvario.ipragaz.utility.FragmentExtensionKt;

import app.domain.model.ApplicationSetting;
import ui.profile.navigation.ProfileToWebViewDirections;
import util.ClipboardHelper;

public final class FaqAndShareClickListener implements View.OnClickListener {
  // Selects which of the shared click handlers below this listener runs.
  public final int kind;
  /**
   * Its runtime type must match kind, or the cast in onClick throws ClassCastException.
   */
  public final Object target;

  public FaqAndShareClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // This one fallback serves both the discount code and the FAQ URL, so the clipboard helper and
    // the web view model never receive null.
    String empty = "";
    String code = null;
    switch (this.kind) {
      case 0: {
        HomeIntroductionView introductionView = (HomeIntroductionView) this.target;
        introductionView.showSecondStep();
        return;
      }
      case 1: {
        DiscountBottomSheetDialog dialog = (DiscountBottomSheetDialog) this.target;
        // The clipboard call takes its context from q0, while the toast below takes its context
        // from p0; both are called on the dialog.
        Context context = dialog.q0();
        DiscountDialog discountDialog = dialog.getDiscountDialog();
        if (discountDialog != null) {
          code = discountDialog.code;
        }
        ClipboardHelper.copyText(context, code != null ? code : empty);
        // Duration 1 is Toast.LENGTH_LONG, and the message is given as a string resource id.
        Toast.makeText(dialog.p0(), 2132017279, 1).show();
        return;
      }
      case 2: {
        ProfileFragment fragment = (ProfileFragment) this.target;
        fragment.getViewModel().logMenuClick("S\u0131k\u00e7a sorulan sorular");
        String title = fragment.getString(2132017607);
        ApplicationSetting setting = fragment.getViewModel().applicationSetting.getValue();
        String faqUrl;
        if (setting != null) {
          faqUrl = setting.getSss();
        } else {
          faqUrl = null;
        }
        // For example, a null setting or a null getSss result both give an empty URL here.
        String url = faqUrl != null ? faqUrl : empty;
        WebViewModel.WithButtonWebView webView = new WebViewModel.WithButtonWebView(title, url, "Kapat", Boolean.FALSE);
        FragmentExtensionKt.navigate(fragment, new ProfileToWebViewDirections(webView), null);
        return;
      }
      default:
        com.google.android.material.textfield.g_2.t((com.google.android.material.textfield.g_2) this.target);
        return;
    }
  }
}
