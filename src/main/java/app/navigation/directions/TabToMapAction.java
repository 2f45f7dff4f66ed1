/*
 * Navigation action from the tab screen to the map screen carrying one dealer code string, kept in
 * a map and copied into a Bundle by getArguments.
 */
package app.navigation.directions;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class TabToMapAction implements NavDirections {
    public final HashMap arguments;

    /**
     * The dealer code may be null; it is stored either way, so getArguments always writes the key.
     */
    public TabToMapAction(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("currentOrderDealerCode", str);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("currentOrderDealerCode")) {
            bundle.putString("currentOrderDealerCode", (String) this.arguments.get("currentOrderDealerCode"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tabFragment_to_mapFragment;
    }

    public final String getCurrentOrderDealerCode() {
        return (String) this.arguments.get("currentOrderDealerCode");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another TabToMapAction can be equal.
        if (obj == null || TabToMapAction.class != obj.getClass()) {
            return false;
        }
        TabToMapAction tabToMapAction = (TabToMapAction) obj;
        if (this.arguments.containsKey("currentOrderDealerCode") != tabToMapAction.arguments.containsKey("currentOrderDealerCode")) {
            return false;
        }
        // Equal when both codes are null or when String.equals matches them.
        if (getCurrentOrderDealerCode() == null ? tabToMapAction.getCurrentOrderDealerCode() == null : getCurrentOrderDealerCode().equals(tabToMapAction.getCurrentOrderDealerCode())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null code hashes as 0, giving 961 + actionId.
        return ((31 + (getCurrentOrderDealerCode() != null ? getCurrentOrderDealerCode().hashCode() : 0)) * 31) + R.id.action_tabFragment_to_mapFragment;
    }

    @Override
    public final String toString() {
        // Produces the action ID and the current dealer code, null included.
        return "ActionTabFragmentToMapFragment(actionId=" + R.id.action_tabFragment_to_mapFragment + "){currentOrderDealerCode=" + getCurrentOrderDealerCode() + "}";
    }
}
