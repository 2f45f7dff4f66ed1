/*
 * Navigation action from the profile screen to favorites, carrying an optional product screen
 * type. Arguments live in the public map. getArguments turns them into a Bundle, and equals,
 * hashCode and toString read the same entry.
 */
package ui.profile.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.home.products.model.ProductScreenType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ProfileToFavoritesDirections implements NavDirections {

  /**
   * No constructor fills this map, so screenType stays absent, and getScreenType returns null,
   * unless a caller puts it in.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    if (arguments.containsKey("screenType")) {
      ProductScreenType screenType = (ProductScreenType) arguments.get("screenType");
      // The check is on the declared class, not on the value's runtime class. A null value also
      // goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(ProductScreenType.class) || screenType == null) {
        __result.putParcelable("screenType", Parcelable.class.cast(screenType));
      } else if (Serializable.class.isAssignableFrom(ProductScreenType.class)) {
        __result.putSerializable("screenType", Serializable.class.cast(screenType));
      } else {
        throw new UnsupportedOperationException(ProductScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent screenType still writes the key, as a null Serializable, so the destination
      // always finds the key.
      __result.putSerializable("screenType", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_profileFragment_to_favoritesFragment;
  }

  @SuppressWarnings("unchecked")
  public ProductScreenType getScreenType() {
    return (ProductScreenType) arguments.get("screenType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileToFavoritesDirections that = (ProfileToFavoritesDirections) object;
    // Presence is compared first, so an absent key and a stored null are unequal, although
    // hashCode gives both 0.
    if (arguments.containsKey("screenType") != that.arguments.containsKey("screenType")) {
      return false;
    }
    if (getScreenType() != null ? !getScreenType().equals(that.getScreenType()) : that.getScreenType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getScreenType() != null ? getScreenType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionProfileFragmentToFavoritesFragment(actionId=" + getActionId() + "){"
        + "screenType=" + getScreenType()
        + "}";
  }
}
