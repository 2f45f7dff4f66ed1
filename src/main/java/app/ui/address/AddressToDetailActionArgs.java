/*
 * Describes one navigation action to the address detail screen, carrying a non-null AddressModel.
 * The constructor stores it in values under "addressType", getArguments copies it into a Bundle as
 * Parcelable or Serializable depending on the model's type, and getActionId names the action;
 * equals, hashCode and toString are derived from the stored address and that id.
 */
package app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.profile.address.model.AddressModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class AddressToDetailActionArgs implements NavDirections {
  public final HashMap values = new HashMap<>();

  @SuppressWarnings("unchecked")
  public AddressToDetailActionArgs(AddressModel address) {
    // Rejecting null here keeps the map filled by the constructor free of null values.
    if (address == null) {
      throw new IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value.");
    }
    this.values.put("addressType", address);
  }

  @SuppressWarnings("unchecked")
  public AddressModel getAddressType() {
    return (AddressModel) this.values.get("addressType");
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (this.values.containsKey("addressType")) {
      AddressModel address = (AddressModel) this.values.get("addressType");
      // The checks test the AddressModel class, not the instance, so every call takes the same
      // branch; a null value would also go to putParcelable.
      if (Parcelable.class.isAssignableFrom(AddressModel.class) || address == null) {
        __result.putParcelable("addressType", Parcelable.class.cast(address));
      } else if (Serializable.class.isAssignableFrom(AddressModel.class)) {
        __result.putSerializable("addressType", Serializable.class.cast(address));
      } else {
        throw new UnsupportedOperationException(AddressModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.actionAddressFragmentToAddressDetailFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AddressToDetailActionArgs that = (AddressToDetailActionArgs) object;
    if (this.values.containsKey("addressType") != that.values.containsKey("addressType")) {
      return false;
    }
    // Equal when both addresses are equal or both are null; the action id needs no check because
    // both objects are of this class and share it.
    return !(getAddressType() != null ? !getAddressType().equals(that.getAddressType()) : that.getAddressType() != null);
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 with address hash h this gives 31 + h, and the next line gives 31 * (31 + h)
    // + actionId.
    result = 31 * result + (getAddressType() != null ? getAddressType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ActionAddressFragmentToAddressDetailFragment(actionId=" + getActionId() + "){"
        + "addressType=" + getAddressType()
        + "}";
  }
}
