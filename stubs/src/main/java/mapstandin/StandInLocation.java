// Stand-in for the fused location provider where Google Play services, which a device has it from,
// is missing (as under Robolectric): the app's location client then answers from the device's own
// position service, Android's LocationManager (the last known position, and updates from its
// providers). Where Play services is there, the served fused client runs as it is.
package mapstandin;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StandInLocation {
    private StandInLocation() {
    }

    /** The served fused client where Play services runs, else one over the LocationManager. */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            return LocationServices.getFusedLocationProviderClient(activity);
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return StandInMap.proxy(FusedLocationProviderClient.class, (name, args) -> {
            switch (name) {
                case "getLastLocation":
                    return Tasks.forResult(lastKnown(manager));
                case "requestLocationUpdates": // (request, callback, looper), as the app asks
                    LocationRequest request = (LocationRequest) args[0];
                    LocationCallback callback = (LocationCallback) args[1];
                    LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    listeners.put(callback, listener);
                    // Every enabled provider reports to the same callback, each fix as its own
                    // one-location result, and the request's priority goes unused, where the fused
                    // client merges its sources.
                    for (String provider : manager.getProviders(true)) {
                        manager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), listener, (Looper) args[2]);
                    }
                    return Tasks.forResult(null);
                case "removeLocationUpdates":
                    LocationListener removed = listeners.remove(args[0]);
                    if (removed != null) {
                        manager.removeUpdates(removed);
                    }
                    return Tasks.forResult(null);
                case "flushLocations":
                    // Completes at once and delivers nothing, where the fused client first hands
                    // over any batched locations.
                    return Tasks.forResult(null);
                default:
                    // Other client calls, which the fused client serves, throw here.
                    throw new UnsupportedOperationException(name);
            }
        });
    }

    /** The newest position any enabled provider last had, or null. */
    @SuppressWarnings("MissingPermission")
    private static Location lastKnown(LocationManager manager) {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
