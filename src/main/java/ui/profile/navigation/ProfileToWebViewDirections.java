/*
 * Navigation action from the profile screen to the web view screen, carrying the web view model to
 * open. The constructor stores the model in the public map, and getArguments, equals, hashCode and
 * toString all read that one entry.
 */
package ui.profile.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.webView.model.WebViewModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ProfileToWebViewDirections implements NavDirections {

  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ProfileToWebViewDirections(final WebViewModel.WithButtonWebView openWebView) {
    this.arguments.put("openWebView", openWebView);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    // The constructor sets this key, so this branch runs unless a caller removes the key from the
    // public map.
    if (arguments.containsKey("openWebView")) {
      WebViewModel openWebView = (WebViewModel) arguments.get("openWebView");
      // The check uses the declared WebViewModel class, not the runtime subtype. A null model is
      // written with putParcelable, so the key still appears.
      if (Parcelable.class.isAssignableFrom(WebViewModel.class) || openWebView == null) {
        __result.putParcelable("openWebView", Parcelable.class.cast(openWebView));
      } else if (Serializable.class.isAssignableFrom(WebViewModel.class)) {
        __result.putSerializable("openWebView", Serializable.class.cast(openWebView));
      } else {
        // Only reached when WebViewModel is neither Parcelable nor Serializable, which makes every
        // call to getArguments() fail.
        throw new UnsupportedOperationException(WebViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_profileFragment_to_webViewFragment;
  }

  @SuppressWarnings("unchecked")
  public WebViewModel getOpenWebView() {
    return (WebViewModel) arguments.get("openWebView");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileToWebViewDirections that = (ProfileToWebViewDirections) object;
    if (arguments.containsKey("openWebView") != that.arguments.containsKey("openWebView")) {
      return false;
    }
    // Null-safe: two null models compare equal, and otherwise WebViewModel's own equals decides.
    if (getOpenWebView() != null ? !getOpenWebView().equals(that.getOpenWebView()) : that.getOpenWebView() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOpenWebView() != null ? getOpenWebView().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionProfileFragmentToWebViewFragment(actionId=" + getActionId() + "){"
        + "openWebView=" + getOpenWebView()
        + "}";
  }
}
