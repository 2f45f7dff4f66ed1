/*
 * Navigation action from the profile screen to settings, carrying an optional screen name string
 * argument.
 */
package ui.profile.navigation;

import android.os.Bundle;

import com.talvario.ipragaz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ProfileToSettingsDirections implements NavDirections {

  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ProfileToSettingsDirections() {
    // The key is present from the start with a null value, so getArguments always writes
    // screenName, possibly as null.
    this.arguments.put("screenName", null);
  }

  @Override
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    if (arguments.containsKey("screenName")) {
      String screenName = (String) arguments.get("screenName");
      // Bundle accepts a null String, so when no name was set the destination receives the key
      // with no value.
      __result.putString("screenName", screenName);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_profileFragment_to_settingsFragment;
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
    ProfileToSettingsDirections that = (ProfileToSettingsDirections) object;
    if (arguments.containsKey("screenName") != that.arguments.containsKey("screenName")) {
      return false;
    }
    // Null-safe comparison: two null names are equal, and a null and a non-null name are not.
    if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null name adds 0, so a default instance hashes to 31 * 31 + actionId, that is 961 +
    // actionId.
    result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionProfileFragmentToSettingsFragment(actionId=" + getActionId() + "){"
        + "screenName=" + getScreenName()
        + "}";
  }
}
