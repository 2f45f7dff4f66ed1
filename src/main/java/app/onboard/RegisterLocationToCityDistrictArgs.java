/*
 * Navigation action to the city-and-district selection bottom sheet, carrying one required
 * argument, "openType". The model is stored in a map under that key at construction. getArguments
 * copies it into a Bundle as a Parcelable or Serializable, and equals, hashCode and toString all
 * use the stored value together with the action id.
 */
package app.onboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class RegisterLocationToCityDistrictArgs implements NavDirections {

    public final HashMap arguments = new HashMap();

    public RegisterLocationToCityDistrictArgs(CityAndDistrictModel cityAndDistrictModel) {
        // Because null is rejected here, a newly built instance always holds a non-null openType.
        if (cityAndDistrictModel == null) {
            throw new IllegalArgumentException("Argument \"openType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("openType", cityAndDistrictModel);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("openType")) {
            CityAndDistrictModel value = (CityAndDistrictModel) this.arguments.get("openType");
            // These checks test the declared class, not the value, so the branch is fixed by
            // whether CityAndDistrictModel implements Parcelable or Serializable; a null value
            // takes the Parcelable branch.
            if (Parcelable.class.isAssignableFrom(CityAndDistrictModel.class) || value == null) {
                bundle.putParcelable("openType", (Parcelable) Parcelable.class.cast(value));
            } else if (Serializable.class.isAssignableFrom(CityAndDistrictModel.class)) {
                bundle.putSerializable("openType", (Serializable) Serializable.class.cast(value));
            } else {
                throw new UnsupportedOperationException(CityAndDistrictModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.actionRegisterLocationFragmentToCityAndDistrictSelectBottomSheet;
    }

    public final CityAndDistrictModel getOpenType() {
        return (CityAndDistrictModel) this.arguments.get("openType");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RegisterLocationToCityDistrictArgs.class != obj.getClass()) {
            return false;
        }
        RegisterLocationToCityDistrictArgs actionRegisterLocationFragmentToCityAndDistrictSelectBottomSheet = (RegisterLocationToCityDistrictArgs) obj;
        // Two actions are equal when both hold the key with equal models, or when both lack it, in
        // which case both getOpenType calls return null.
        if (this.arguments.containsKey("openType") == actionRegisterLocationFragmentToCityAndDistrictSelectBottomSheet.arguments.containsKey("openType")) {
            return getOpenType() == null ? actionRegisterLocationFragmentToCityAndDistrictSelectBottomSheet.getOpenType() == null : getOpenType().equals(actionRegisterLocationFragmentToCityAndDistrictSelectBottomSheet.getOpenType());
        }
        return false;
    }

    public final int hashCode() {
        // Worked example: a model that hashes to 5 gives (31 + 5) * 31 + actionId, which is 1116 +
        // actionId.
        return (31 + (getOpenType() != null ? getOpenType().hashCode() : 0)) * 31 + R.id.actionRegisterLocationFragmentToCityAndDistrictSelectBottomSheet;
    }

    public final String toString() {
        return "ActionRegisterLocationFragmentToCityAndDistrictSelectBottomSheet(actionId=" + R.id.actionRegisterLocationFragmentToCityAndDistrictSelectBottomSheet + "){openType=" + getOpenType() + "}";
    }
}
