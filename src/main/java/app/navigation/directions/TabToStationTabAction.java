/*
 * Navigation action from the tab screen to the station tab screen carrying one screenName string,
 * held in a map and written into a Bundle by getArguments.
 */
package app.navigation.directions;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class TabToStationTabAction implements NavDirections {
    public final HashMap arguments;

    /**
     * screenName is stored without a null check, so the key is present even when the value is
     * null.
     */
    public TabToStationTabAction(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("screenName", str);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("screenName")) {
            bundle.putString("screenName", (String) this.arguments.get("screenName"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tabFragment_to_stationTabFragment;
    }

    public final String getScreenName() {
        return (String) this.arguments.get("screenName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TabToStationTabAction.class != obj.getClass()) {
            return false;
        }
        TabToStationTabAction tabToStationTabAction = (TabToStationTabAction) obj;
        if (this.arguments.containsKey("screenName") != tabToStationTabAction.arguments.containsKey("screenName")) {
            return false;
        }
        // Two null names are equal; otherwise String.equals decides.
        if (getScreenName() == null ? tabToStationTabAction.getScreenName() == null : getScreenName().equals(tabToStationTabAction.getScreenName())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null name hashes as 0, so the result is 961 + actionId.
        return ((31 + (getScreenName() != null ? getScreenName().hashCode() : 0)) * 31) + R.id.action_tabFragment_to_stationTabFragment;
    }

    @Override
    public final String toString() {
        // Prints null when no name was given.
        return "ActionTabFragmentToStationTabFragment(actionId=" + R.id.action_tabFragment_to_stationTabFragment + "){screenName=" + getScreenName() + "}";
    }
}
