/*
 * Navigation action from the profile screen to the point tabs, carrying the index of the tab to
 * select as an int argument.
 */
package ui.profile.navigation;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ProfileToPointTabDirections implements NavDirections {

  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ProfileToPointTabDirections() {
    // Defaults to the first tab, 0, so the key is present unless a caller removes it from the
    // public map.
    this.arguments.put("selectedTab", 0);
  }

  @Override
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    if (arguments.containsKey("selectedTab")) {
      int selectedTab = (Integer) arguments.get("selectedTab");
      __result.putInt("selectedTab", selectedTab);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_profileFragment_to_pointTabFragment;
  }

  public int getSelectedTab() {
    // Unlike getArguments, this does not check for the key, so a missing key or a stored null
    // throws NullPointerException on unboxing.
    return (Integer) arguments.get("selectedTab");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileToPointTabDirections that = (ProfileToPointTabDirections) object;
    if (arguments.containsKey("selectedTab") != that.arguments.containsKey("selectedTab")) {
      return false;
    }
    if (getSelectedTab() != that.getSelectedTab()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, tab 2 gives 31 * (31 + 2) + actionId, that is 1023 + actionId.
    result = 31 * result + getSelectedTab();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionProfileFragmentToPointTabFragment(actionId=" + getActionId() + "){"
        + "selectedTab=" + getSelectedTab()
        + "}";
  }
}
