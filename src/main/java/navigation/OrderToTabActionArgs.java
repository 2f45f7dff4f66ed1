/*
 * Navigation directions for the action from the order product screen to the tab screen, carrying
 * one string argument, screenName, preset to "order"; equals, hashCode and toString use that value
 * and the action id.
 */
package navigation;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OrderToTabActionArgs implements NavDirections {
    /**
     * Public and mutable; edits here flow straight into getArguments, equals and hashCode.
     */
    public final HashMap arguments = new HashMap();

    public OrderToTabActionArgs() {
        this.arguments.put("screenName", "order");
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // If the key was removed from the map, the Bundle is returned empty instead of holding a
        // null string.
        if (this.arguments.containsKey("screenName")) {
            result.putString("screenName", (String) this.arguments.get("screenName"));
        }

        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_fragment_order_product_to_tab_fragment;
    }

    public String getScreenName() {
        return (String) arguments.get("screenName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderToTabActionArgs that = (OrderToTabActionArgs) object;
        // Key presence is compared first because an absent key and a null value both read as null
        // via getScreenName.
        if (arguments.containsKey("screenName") != that.arguments.containsKey("screenName")) {
            return false;
        }
        if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionFragmentOrderProductToTabFragment(" + "actionId=" + getActionId() + ")" + "{"
                + "screenName=" + getScreenName()
                + "}";
    }
}
