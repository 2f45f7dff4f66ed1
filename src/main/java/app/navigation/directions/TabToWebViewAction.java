/*
 * Navigation action from the tab screen to the web view screen carrying one openWebView argument
 * of type WebViewModel, kept in a map and written into a Bundle when arguments are requested.
 */
package app.navigation.directions;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.webView.model.WebViewModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class TabToWebViewAction implements NavDirections {
    public final HashMap arguments;

    /**
     * The model may be null and is stored either way, so the openWebView key is always present.
     */
    public TabToWebViewAction(WebViewModel webViewModel) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("openWebView", webViewModel);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("openWebView")) {
            WebViewModel webViewModel = (WebViewModel) this.arguments.get("openWebView");
            // The branch is chosen by WebViewModel's declared type, not by the value. A null value
            // goes to putParcelable, and a non-null value of a type that is neither Parcelable nor
            // Serializable throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(WebViewModel.class) || webViewModel == null) {
                bundle.putParcelable("openWebView", (Parcelable) Parcelable.class.cast(webViewModel));
            } else if (Serializable.class.isAssignableFrom(WebViewModel.class)) {
                bundle.putSerializable("openWebView", (Serializable) Serializable.class.cast(webViewModel));
            } else {
                throw new UnsupportedOperationException(WebViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tabFragment_to_webViewFragment;
    }

    public final WebViewModel getOpenWebView() {
        return (WebViewModel) this.arguments.get("openWebView");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TabToWebViewAction.class != obj.getClass()) {
            return false;
        }
        TabToWebViewAction tabToWebViewAction = (TabToWebViewAction) obj;
        if (this.arguments.containsKey("openWebView") != tabToWebViewAction.arguments.containsKey("openWebView")) {
            return false;
        }
        // Null models are equal to each other; otherwise WebViewModel.equals decides.
        if (getOpenWebView() == null ? tabToWebViewAction.getOpenWebView() == null : getOpenWebView().equals(tabToWebViewAction.getOpenWebView())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null model contributes 0, so the hash is 961 + actionId.
        return ((31 + (getOpenWebView() != null ? getOpenWebView().hashCode() : 0)) * 31) + R.id.action_tabFragment_to_webViewFragment;
    }

    @Override
    public final String toString() {
        // Uses WebViewModel.toString, or prints null when no model was given.
        return "ActionTabFragmentToWebViewFragment(actionId=" + R.id.action_tabFragment_to_webViewFragment + "){openWebView=" + getOpenWebView() + "}";
    }
}
