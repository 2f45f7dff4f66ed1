/*
 * Holds the two navigation arguments of the station list screen, screenType and stations, in a map
 * filled by fromBundle. Both keys are always present and hold null when the bundle lacks them. The
 * getters cast values out of that map, and equals, hashCode and toString are built from the two
 * values.
 */
package app.hilt.fragment2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.ipragaz.features.stations.domain.model.Stations;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Arguments of the station list screen, read from a {@link Bundle}.
 */
public final class StationListFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. fromBundle puts both keys, so the containsKey checks in
     * equals agree for instances built that way.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static StationListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StationListFragmentArgs __result = new StationListFragmentArgs();
        // Sets the class loader so that a Parcelable or Serializable stations value can be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(StationListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("screenType")) {
            String screenType;
            screenType = bundle.getString("screenType");
            __result.arguments.put("screenType", screenType);
        } else {
            __result.arguments.put("screenType", null);
        }
        if (bundle.containsKey("stations")) {
            // Checks the Stations type, not the stored value: unless Stations is Parcelable or
            // Serializable, any bundle holding stations throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Stations.class) || Serializable.class.isAssignableFrom(Stations.class)) {
                // bundle.get returns null for a key mapped to null, so stations can be null even
                // when the key is present.
                Stations stations = (Stations) bundle.get("stations");
                __result.arguments.put("stations", stations);
            } else {
                throw new UnsupportedOperationException(Stations.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("stations", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getScreenType() {
        return (String) arguments.get("screenType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final Stations getStations() {
        return (Stations) arguments.get("stations");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StationListFragmentArgs that = (StationListFragmentArgs) object;
        // Key presence is compared before the values, so an instance missing a key differs from
        // one that holds null for it.
        if (arguments.containsKey("screenType") != that.arguments.containsKey("screenType")) {
            return false;
        }
        if (getScreenType() != null ? !getScreenType().equals(that.getScreenType()) : that.getScreenType() != null) {
            return false;
        }
        if (arguments.containsKey("stations") != that.arguments.containsKey("stations")) {
            return false;
        }
        return !(getStations() != null ? !getStations().equals(that.getStations()) : that.getStations()
                != null);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination with 0 for a null value. For example, when both
        // values are null the result is 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getScreenType() != null ? getScreenType().hashCode() : 0);
        result = 31 * result + (getStations() != null ? getStations().stations.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "StationListFragmentArgs{"
                + "screenType="
                + getScreenType()
                + ", stations="
                + getStations()
                + "}";
    }
}
