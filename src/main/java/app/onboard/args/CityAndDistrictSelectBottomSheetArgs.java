/*
 * Holds the navigation arguments of the city and district bottom sheet in a map keyed by argument
 * name, with openType as the only argument. fromBundle builds an instance, checking that openType
 * is present and non-null before storing it. The getter, equality, hash and string form all read
 * the value back from that map.
 */
package app.onboard.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class CityAndDistrictSelectBottomSheetArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle only ever puts openType here.
     */
    public final HashMap arguments = new HashMap();

    public static CityAndDistrictSelectBottomSheetArgs fromBundle(Bundle bundle) {
        CityAndDistrictSelectBottomSheetArgs __result = new CityAndDistrictSelectBottomSheetArgs();
        // Sets the loader so the bundle can unmarshal CityAndDistrictModel, a type from the app's
        // own classes.
        bundle.setClassLoader(CityAndDistrictSelectBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("openType")) {
            // A bundle can only carry this type if it is Parcelable or Serializable, so any other
            // type fails here with UnsupportedOperationException before the cast.
            if (!Parcelable.class.isAssignableFrom(CityAndDistrictModel.class)
                    && !Serializable.class.isAssignableFrom(CityAndDistrictModel.class)) {
                throw new UnsupportedOperationException(CityAndDistrictModel.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            CityAndDistrictModel openType = (CityAndDistrictModel) bundle.get("openType");
            if (openType == null) {
                throw new IllegalArgumentException("Argument \"openType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("openType", openType);
        } else {
            // openType has no default value, so a bundle without the key is rejected rather than
            // yielding empty args.
            throw new IllegalArgumentException("Required argument \"openType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final CityAndDistrictModel getOpenType() {
        return (CityAndDistrictModel) this.arguments.get("openType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CityAndDistrictSelectBottomSheetArgs that = (CityAndDistrictSelectBottomSheetArgs) object;
        // Args with the key and args without it are unequal even when both getters return null.
        if (this.arguments.containsKey("openType") != that.arguments.containsKey("openType")) {
            return false;
        }
        if (getOpenType() != null) {
            if (!getOpenType().equals(that.getOpenType())) {
                return false;
            }
            return true;
        } else if (that.getOpenType() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Starts at 31 and adds the model's hash, so a model hash of 5 gives 36; a missing or null
        // openType gives 31.
        int result = 1 * 31;
        if (getOpenType() != null) {
            return result + getOpenType().hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return "CityAndDistrictSelectBottomSheetArgs{openType=" + getOpenType() + "}";
    }
}
