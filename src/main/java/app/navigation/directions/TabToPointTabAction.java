/*
 * Navigation action from the tab screen to the point tab screen with an int selectedTab argument.
 * The value is always 0, since the constructor sets it and nothing changes it.
 */
package app.navigation.directions;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class TabToPointTabAction implements NavDirections {
    public final HashMap arguments;

    public TabToPointTabAction() {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Boxed as an Integer in the map; getSelectedTab and getArguments unbox it, which relies
        // on the key always being present.
        hashMap.put("selectedTab", 0);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedTab")) {
            bundle.putInt("selectedTab", ((Integer) this.arguments.get("selectedTab")).intValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tabFragment_to_pointTabFragment;
    }

    public final int getSelectedTab() {
        return ((Integer) this.arguments.get("selectedTab")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TabToPointTabAction.class == obj.getClass()) {
            TabToPointTabAction tabToPointTabAction = (TabToPointTabAction) obj;
            // The containsKey check always passes because every instance gets the key in its
            // constructor, so equality comes down to selectedTab.
            return this.arguments.containsKey("selectedTab") == tabToPointTabAction.arguments.containsKey("selectedTab") && getSelectedTab() == tabToPointTabAction.getSelectedTab();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With selectedTab at 0 this is (0 + 31) * 31 + actionId, which is 961 + actionId for
        // every instance.
        return ((getSelectedTab() + 31) * 31) + R.id.action_tabFragment_to_pointTabFragment;
    }

    @Override
    public final String toString() {
        return "ActionTabFragmentToPointTabFragment(actionId=" + R.id.action_tabFragment_to_pointTabFragment + "){selectedTab=" + getSelectedTab() + "}";
    }
}
