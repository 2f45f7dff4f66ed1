/*
 * Builds the navigation request from the delivery screen to the web view screen, carrying one
 * WebViewModel under the key openWebView. The constructor stores the model in a map. getArguments
 * decides when it runs whether to write the model as Parcelable or Serializable, and equals,
 * hashCode and toString compare and print the stored model.
 */
package navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.ui.webView.model.WebViewModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.ActionHashes;

public final class ActionDeliveryFragmentToWebViewFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null model is stored too, and getArguments() then sends null through the Parcelable branch.
     */
    public ActionDeliveryFragmentToWebViewFragment(WebViewModel webViewModel) {
        this.arguments.put("openWebView", webViewModel);
    }

    @Override
    public Bundle getArguments() {
        WebViewModel webViewModel;
        Bundle bundle = new Bundle();
        // This is true after construction, because the constructor puts the key even for a null
        // model.
        if (this.arguments.containsKey("openWebView")) {
            webViewModel = (WebViewModel) this.arguments.get("openWebView");
            // The type test depends only on the WebViewModel class, so every non-null model takes
            // the same branch. The exception can only arise when getArguments runs, never at
            // construction.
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
    public int getActionId() {
        return 2131361876;
    }

    public WebViewModel getOpenWebView() {
        return (WebViewModel) this.arguments.get("openWebView");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionDeliveryFragmentToWebViewFragment.class != obj.getClass()) {
            return false;
        }
        ActionDeliveryFragmentToWebViewFragment actionDeliveryFragmentToWebViewFragment = (ActionDeliveryFragmentToWebViewFragment) obj;
        if (this.arguments.containsKey("openWebView") != actionDeliveryFragmentToWebViewFragment.arguments.containsKey("openWebView")) {
            return false;
        }
        // Equality of the models is left to WebViewModel.equals, so two actions match exactly when
        // their models do by that method.
        return getOpenWebView() != null ? getOpenWebView().equals(actionDeliveryFragmentToWebViewFragment.getOpenWebView()) : actionDeliveryFragmentToWebViewFragment.getOpenWebView() == null;
    }

    public int hashCode() {
        // The second argument is 0 for a null model and the model's own hashCode otherwise. It is
        // combined with the action id by ActionHashes.c.
        return ActionHashes.c(31, getOpenWebView() != null ? getOpenWebView().hashCode() : 0, 31, 2131361876);
    }

    public String toString() {
        return "ActionDeliveryFragmentToWebViewFragment(actionId=2131361876){openWebView=" + getOpenWebView() + "}";
    }
}
