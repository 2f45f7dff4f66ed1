/*
 * Reads the single required navigation argument, a WebViewModel under the key openWebView, from a
 * Bundle and keeps it in a map. fromBundle throws IllegalArgumentException when the key is missing
 * or its value is null. It throws UnsupportedOperationException when WebViewModel is neither
 * Parcelable nor Serializable. equals, hashCode and toString all read the value through
 * getOpenWebView.
 */
package app.webview.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.ui.webView.model.WebViewModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class WebViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs actionWebViewFragmentSelf = new WebViewFragmentArgs();
        // Sets the class loader so the Bundle can unmarshal the app's WebViewModel class when the
        // value is read.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("openWebView")) {
            // The check is made against the class itself, so for a given build it gives the same
            // result on every call, whatever the Bundle holds.
            if (Parcelable.class.isAssignableFrom(WebViewModel.class) || Serializable.class.isAssignableFrom(WebViewModel.class)) {
                WebViewModel webViewModel = (WebViewModel) bundle.get("openWebView");
                if (webViewModel == null) {
                    throw new IllegalArgumentException("Argument \"openWebView\" is marked as non-null but was passed a null value.");
                }
                actionWebViewFragmentSelf.arguments.put("openWebView", webViewModel);
                return actionWebViewFragmentSelf;
            }
            throw new UnsupportedOperationException(WebViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"openWebView\" is missing and does not have an android:defaultValue");
    }

    public final WebViewModel getOpenWebView() {
        return (WebViewModel) this.arguments.get("openWebView");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WebViewFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WebViewFragmentArgs actionWebViewFragmentSelf = (WebViewFragmentArgs) obj;
        // Key presence is compared first, so an instance made by fromBundle never equals one built
        // with an empty map.
        if (this.arguments.containsKey("openWebView") != actionWebViewFragmentSelf.arguments.containsKey("openWebView")) {
            return false;
        }
        if (getOpenWebView() != null) {
            if (!getOpenWebView().equals(actionWebViewFragmentSelf.getOpenWebView())) {
                return false;
            }
        } else if (actionWebViewFragmentSelf.getOpenWebView() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a null model gives 31 + 0 = 31; a model whose hash is 5 gives 36.
        return 31 + (getOpenWebView() != null ? getOpenWebView().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WebViewFragmentArgs{openWebView=" + getOpenWebView() + "}";
    }
}
