/*
 * Typed navigation arguments for the station tab screen, holding a single required screenName
 * string read from a Bundle. Equality, hashing and the text form are all derived from that one
 * value.
 */
package com.talvario.ipragaz.ui.stations.tab;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class StationTabFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static StationTabFragmentArgs fromBundle(Bundle bundle) {
        StationTabFragmentArgs stationTabFragmentArgs = new StationTabFragmentArgs();
        // Sets this class's loader before reading, so values in the bundle can be unmarshalled
        // with the app's classes.
        bundle.setClassLoader(StationTabFragmentArgs.class.getClassLoader());
        // The key must be present, but its value may be null; a missing key throws
        // IllegalArgumentException.
        if (bundle.containsKey("screenName")) {
            stationTabFragmentArgs.values.put("screenName", bundle.getString("screenName"));
            return stationTabFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue");
    }

    public String getScreenName() {
        return (String) this.values.get("screenName");
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StationTabFragmentArgs stationTabFragmentArgs = (StationTabFragmentArgs) obj;
        // Key presence is compared first, so args created without fromBundle differ from args
        // holding a null screenName.
        if (this.values.containsKey("screenName") != stationTabFragmentArgs.values.containsKey("screenName")) {
            return false;
        }
        if (getScreenName() == null ? stationTabFragmentArgs.getScreenName() != null : !getScreenName().equals(stationTabFragmentArgs.getScreenName())) {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A null screenName hashes to 31; otherwise the result is 31 plus the string's hash, e.g.
        // "a" (hash 97) gives 128.
        return 31 + (getScreenName() != null ? getScreenName().hashCode() : 0);
    }

    public String toString() {
        return "StationTabFragmentArgs{screenName=" + getScreenName() + "}";
    }
}
