/*
 * Navigation action that carries one WebViewModel argument under the key "openWebView" for the
 * register-to-web-view action named in toString. The constructor puts the argument in a map.
 * getArguments copies it into a Bundle, choosing Parcelable or Serializable from the declared
 * class. equals compares only that argument, and hashCode mixes it with the fixed action id.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.ui.webView.model.WebViewModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class WebNavigationEvent implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always puts "openWebView", so every instance
     * holds that key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public WebNavigationEvent(WebViewModel.WithButtonWebView openWebView) {
        this.arguments.put("openWebView", openWebView);
    }

    @Override
    public int getActionId() {
        return 2131361926;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("openWebView")) {
            WebViewModel openWebView = (WebViewModel) this.arguments.get("openWebView");
            // The check is on the declared class, not on the instance. A null value also takes the
            // Parcelable branch, where putParcelable stores the null.
            if (Parcelable.class.isAssignableFrom(WebViewModel.class) || openWebView == null) {
                bundle.putParcelable("openWebView", Parcelable.class.cast(openWebView));
            } else if (Serializable.class.isAssignableFrom(WebViewModel.class)) {
                bundle.putSerializable("openWebView", Serializable.class.cast(openWebView));
            } else {
                // Reached only when WebViewModel is neither Parcelable nor Serializable. In that
                // case every call with a non-null argument throws.
                throw new UnsupportedOperationException(WebViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public WebViewModel getOpenWebView() {
        return (WebViewModel) this.arguments.get("openWebView");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WebNavigationEvent.class != obj.getClass()) {
            return false;
        }
        WebNavigationEvent that = (WebNavigationEvent) obj;
        // Key presence must match before the values are compared.
        if (this.arguments.containsKey("openWebView") != that.arguments.containsKey("openWebView")) {
            return false;
        }
        // Null-safe comparison: two null arguments are equal, while null against non-null is not.
        if (getOpenWebView() != null ? !getOpenWebView().equals(that.getOpenWebView()) : that.getOpenWebView() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier hash. For example, a null argument gives 31*1+0 = 31, then
        // 31*31 plus the action id gives 2131362887.
        result = 31 * result + (getOpenWebView() != null ? getOpenWebView().hashCode() : 0);
        result = 31 * result + 2131361926;
        return result;
    }

    @Override
    public String toString() {
        return "ActionRegisterFragmentToWebViewFragment(actionId=2131361926){" +
                "openWebView=" + getOpenWebView() +
                "}";
    }
}
