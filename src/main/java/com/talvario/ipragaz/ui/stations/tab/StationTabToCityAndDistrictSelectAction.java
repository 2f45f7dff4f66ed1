/*
 * Navigation directions from the station tab to the city and district selection bottom sheet,
 * carrying a required CityAndDistrictModel under the key openType. The constructor rejects null.
 * getArguments writes the model into a Bundle as Parcelable or Serializable, depending on which
 * interface the model class implements. equals, hashCode and toString are all derived from that
 * one argument plus the action id.
 */
package com.talvario.ipragaz.ui.stations.tab;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.R;
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class StationTabToCityAndDistrictSelectAction implements NavDirections {

    public final HashMap arguments = new HashMap();

    public StationTabToCityAndDistrictSelectAction(CityAndDistrictModel cityAndDistrictModel) {
        // A null model throws IllegalArgumentException, so every instance holds a non-null
        // openType.
        if (cityAndDistrictModel != null) {
            this.arguments.put("openType", cityAndDistrictModel);
            return;
        }
        throw new IllegalArgumentException("Argument \"openType\" is marked as non-null but was passed a null value.");
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("openType")) {
            CityAndDistrictModel cityAndDistrictModel = (CityAndDistrictModel) this.arguments.get("openType");
            // The test is on the class, not the instance: if CityAndDistrictModel implements
            // Parcelable, this branch is taken on every call.
            if (Parcelable.class.isAssignableFrom(CityAndDistrictModel.class) || cityAndDistrictModel == null) {
                bundle.putParcelable("openType", (Parcelable) Parcelable.class.cast(cityAndDistrictModel));
            } else if (Serializable.class.isAssignableFrom(CityAndDistrictModel.class)) {
                bundle.putSerializable("openType", (Serializable) Serializable.class.cast(cityAndDistrictModel));
            } else {
                // A class implementing neither interface makes getArguments throw when navigation
                // asks for arguments, not when the action is built.
                throw new UnsupportedOperationException(CityAndDistrictModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public int getActionId() {
        return R.id.action_stationTabFragment_to_cityAndDistrictSelectBottomSheet;
    }

    public CityAndDistrictModel getOpenType() {
        return (CityAndDistrictModel) this.arguments.get("openType");
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StationTabToCityAndDistrictSelectAction stationTabToCityAndDistrictSelectAction = (StationTabToCityAndDistrictSelectAction) obj;
        if (this.arguments.containsKey("openType") != stationTabToCityAndDistrictSelectAction.arguments.containsKey("openType")) {
            return false;
        }
        // Equality uses CityAndDistrictModel.equals, so two actions holding distinct but equal
        // models compare equal.
        if (getOpenType() == null ? stationTabToCityAndDistrictSelectAction.getOpenType() != null : !getOpenType().equals(stationTabToCityAndDistrictSelectAction.getOpenType())) {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Computed as (31 + model hash) * 31 + action id. For example, a model hash of 1 gives 32
        // * 31 = 992 plus the action id.
        return ((31 + (getOpenType() != null ? getOpenType().hashCode() : 0)) * 31) + R.id.action_stationTabFragment_to_cityAndDistrictSelectBottomSheet;
    }

    public String toString() {
        // Embeds the model's own toString, so whatever that method prints appears here as well.
        return "ActionStationTabFragmentToCityAndDistrictSelectBottomSheet(actionId=" + R.id.action_stationTabFragment_to_cityAndDistrictSelectBottomSheet + "){openType=" + getOpenType() + "}";
    }
}
