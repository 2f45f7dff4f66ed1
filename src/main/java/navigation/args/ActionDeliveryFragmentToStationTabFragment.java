/*
 * Builds the navigation request from the delivery screen to the station tab screen, carrying a
 * single screenName string. The constructor puts the value into a map, and getArguments, equals,
 * hashCode and toString all read it from there. screenName has no default and no setter.
 */
package navigation.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.ActionHashes;

public final class ActionDeliveryFragmentToStationTabFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null screenName is still stored, so the key is present and getArguments() writes a null string.
     */
    public ActionDeliveryFragmentToStationTabFragment(String screenName) {
        this.arguments.put("screenName", screenName);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // This is true for any object whose map the constructor filled, so the bundle gets a
        // screenName entry even when the value is null.
        if (this.arguments.containsKey("screenName")) {
            bundle.putString("screenName", (String) this.arguments.get("screenName"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return 2131361875;
    }

    public String getScreenName() {
        return (String) this.arguments.get("screenName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionDeliveryFragmentToStationTabFragment.class != obj.getClass()) {
            return false;
        }
        ActionDeliveryFragmentToStationTabFragment actionDeliveryFragmentToStationTabFragment = (ActionDeliveryFragmentToStationTabFragment) obj;
        // Because the constructor always puts the key, this check can only fail when the map was
        // changed through the public field.
        if (this.arguments.containsKey("screenName") != actionDeliveryFragmentToStationTabFragment.arguments.containsKey("screenName")) {
            return false;
        }
        return getScreenName() != null ? getScreenName().equals(actionDeliveryFragmentToStationTabFragment.getScreenName()) : actionDeliveryFragmentToStationTabFragment.getScreenName() == null;
    }

    public int hashCode() {
        // A single argument starts from the seed 31. The second argument is the hash of
        // screenName, for example 97 for "a", or 0 when it is null.
        return ActionHashes.c(31, getScreenName() != null ? getScreenName().hashCode() : 0, 31, 2131361875);
    }

    public String toString() {
        return "ActionDeliveryFragmentToStationTabFragment(actionId=2131361875){screenName=" + getScreenName() + "}";
    }
}
