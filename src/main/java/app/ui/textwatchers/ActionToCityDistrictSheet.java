/*
 * Navigation directions for a single action that carries one required CityAndDistrictModel
 * argument under the key "openType". The constructor stores the non-null model in a map.
 * getArguments copies the model into a Bundle as a Parcelable or as a Serializable, depending on
 * the model class, and getActionId returns a fixed action resource id. equals compares only the
 * stored argument, because the class check already implies the same action id, while hashCode also
 * mixes in the action id.
 */
package app.ui.textwatchers;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionToCityDistrictSheet implements NavDirections {
    /**
     * Keyed argument storage; the constructor guarantees that the "openType" entry exists and
     * holds a non-null value.
     */
    public final HashMap arguments = new HashMap();

    public ActionToCityDistrictSheet(CityAndDistrictModel openType) {
        if (openType == null) {
            throw new IllegalArgumentException("Argument \"openType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("openType", openType);
    }

    @SuppressWarnings("unchecked")
    public CityAndDistrictModel getOpenType() {
        return (CityAndDistrictModel) arguments.get("openType");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("openType")) {
            CityAndDistrictModel openType = (CityAndDistrictModel) arguments.get("openType");
            // The check is made on the class, not on the instance, so the branch is fixed per
            // model type; a null value also takes the Parcelable path, where casting null
            // succeeds.
            if (Parcelable.class.isAssignableFrom(CityAndDistrictModel.class) || openType == null) {
                __result.putParcelable("openType", (Parcelable) Parcelable.class.cast(openType));
            } else if (Serializable.class.isAssignableFrom(CityAndDistrictModel.class)) {
                __result.putSerializable("openType", (Serializable) Serializable.class.cast(openType));
            } else {
                // Reached only if the model class implements neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(CityAndDistrictModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.actionAddressDetailFragmentToCityAndDistrictSelectBottomSheet;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToCityDistrictSheet that = (ActionToCityDistrictSheet) object;
        if (arguments.containsKey("openType") != that.arguments.containsKey("openType")) {
            return false;
        }
        // Null-safe comparison of the two stored models.
        if (getOpenType() != null ? !getOpenType().equals(that.getOpenType()) : that.getOpenType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-based hash: a null model gives 31*1+0 = 31, and the next step gives 31*31 +
        // actionId.
        result = 31 * result + (getOpenType() != null ? getOpenType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddressDetailFragmentToCityAndDistrictSelectBottomSheet(actionId=" + R.id.actionAddressDetailFragmentToCityAndDistrictSelectBottomSheet + "){openType=" + getOpenType() + "}";
    }
}
