/*
 * Runs one of two click handlers, chosen by kind, on a target whose type must match that handler.
 * Kind 0 closes a home introduction view. Any other kind logs a profile menu click. It then reads
 * the agreements address from the view model's current application setting and navigates the
 * profile fragment to a web view that shows that address with a close button.
 */
package app.clicklisteners;

import android.view.View;

import com.talvario.ipragaz.ui.components.introduction.HomeIntroductionView;
import com.talvario.ipragaz.ui.profile.ProfileFragment;
import com.talvario.ipragaz.ui.webView.model.WebViewModel;
import com.talvario.ipragaz.utility.FragmentExtensionKt;

import app.domain.model.ApplicationSetting;
import ui.profile.navigation.ProfileToWebViewDirections;

public final class AgreementsClickListener implements View.OnClickListener {
  // Selects which of the shared click handlers below this listener runs.
  public final int kind;
  /**
   * The view or fragment the chosen handler acts on; if its runtime type does not match kind, the
   * cast in onClick throws ClassCastException.
   */
  public final Object target;

  public AgreementsClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        HomeIntroductionView introductionView = (HomeIntroductionView) this.target;
        introductionView.closeIntroduction();
        return;
      }
      default: {
        ProfileFragment fragment = (ProfileFragment) this.target;
        fragment.getViewModel().logMenuClick("S\u00f6zle\u015fmeler");
        // The title is a string resource id resolved through the fragment, so it follows the
        // fragment's current locale.
        String title = fragment.getString(2132017604);
        // The holder can yield null, and the setting can return a null address; either way the URL
        // becomes an empty string, so null never reaches WithButtonWebView.
        ApplicationSetting setting = fragment.getViewModel().applicationSetting.getValue();
        String agreementsUrl;
        if (setting != null) {
          agreementsUrl = setting.getSozlesmeler();
        } else {
          agreementsUrl = null;
        }
        String url = agreementsUrl == null ? "" : agreementsUrl;
        WebViewModel.WithButtonWebView webView = new WebViewModel.WithButtonWebView(title, url, "Kapat", Boolean.FALSE);
        FragmentExtensionKt.navigate(fragment, new ProfileToWebViewDirections(webView), null);
        return;
      }
    }
  }
}
