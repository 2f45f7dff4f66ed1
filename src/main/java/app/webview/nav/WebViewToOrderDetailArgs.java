/*
 * Navigation action from the web view screen to the order detail screen, carrying two non-null
 * strings, orderId and screenType. The constructor checks both values and stores them in a map.
 * getArguments copies them into a Bundle as strings, and getActionId returns the navigation action
 * id from R.id. equals compares key presence and value for each argument, and hashCode mixes both
 * values with the action id.
 */
package app.webview.nav;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class WebViewToOrderDetailArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public WebViewToOrderDetailArgs(String str, String str2) {
        // Both values are checked at construction, so getArguments always writes both keys.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("orderId", str);
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("screenType", str2);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The containsKey checks matter only if the public arguments map is changed after
        // construction, since the constructor always stores both keys.
        if (this.arguments.containsKey("orderId")) {
            bundle.putString("orderId", (String) this.arguments.get("orderId"));
        }
        if (this.arguments.containsKey("screenType")) {
            bundle.putString("screenType", (String) this.arguments.get("screenType"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_webViewFragment_to_orderDetailFragment;
    }

    public final String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public final String getScreenType() {
        return (String) this.arguments.get("screenType");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so only another instance of this class
        // can be equal.
        if (obj == null || WebViewToOrderDetailArgs.class != obj.getClass()) {
            return false;
        }
        WebViewToOrderDetailArgs actionWebViewFragmentToOrderDetailFragment = (WebViewToOrderDetailArgs) obj;
        // Each argument is compared in two steps: first whether the key is present, then its
        // value, where null equals only null.
        if (this.arguments.containsKey("orderId") != actionWebViewFragmentToOrderDetailFragment.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null) {
            if (!getOrderId().equals(actionWebViewFragmentToOrderDetailFragment.getOrderId())) {
                return false;
            }
        } else if (actionWebViewFragmentToOrderDetailFragment.getOrderId() != null) {
            return false;
        }
        if (this.arguments.containsKey("screenType") != actionWebViewFragmentToOrderDetailFragment.arguments.containsKey("screenType")) {
            return false;
        }
        if (getScreenType() != null) {
            if (!getScreenType().equals(actionWebViewFragmentToOrderDetailFragment.getScreenType())) {
                return false;
            }
        } else if (actionWebViewFragmentToOrderDetailFragment.getScreenType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With string hashes h1 and h2 the result is ((h1 + 31) * 31 + h2) * 31 + actionId. For
        // example, h1 = 1 and h2 = 2 give (32 * 31 + 2) * 31 = 994 * 31 = 30814, plus the action
        // id. Overflow wraps silently, as int arithmetic does.
        return ((((getOrderId() != null ? getOrderId().hashCode() : 0) + 31) * 31) + (getScreenType() != null ? getScreenType().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionWebViewFragmentToOrderDetailFragment(actionId=" + getActionId() + "){orderId=" + getOrderId() + ", screenType=" + getScreenType() + "}";
    }
}
