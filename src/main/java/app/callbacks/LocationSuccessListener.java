/*
 * Handles the result of a last-location lookup for the geofence flow. With a location, it updates
 * GeofenceManager, prepares the location event and registers the configured geofences. With no
 * location, it requests fresh updates and passes the same manager, result callback, logger and
 * list to LocationUpdateListener.
 */
package app.callbacks;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.internal.location.l_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.obsalio.LocationOperationResult;
import com.obsalio.ObsalioLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSuccessListener implements OnSuccessListener {

    public final GeofenceManager manager;
    public final LocationOperationResult locationResult;
    public final List geofences;
    public final ObsalioLogger logger;

    public LocationSuccessListener(GeofenceManager manager, LocationOperationResult locationResult, ObsalioLogger logger, List configGeofenceList) {
        this.manager = manager;
        this.locationResult = locationResult;
        this.geofences = configGeofenceList;
        this.logger = logger;
    }

    @Override
    public final void onSuccess(Object location) {
        GeofenceManager manager = this.manager;
        Intrinsics.f(manager, "this$0");
        LocationOperationResult locationOperationResult = this.locationResult;
        Intrinsics.f(locationOperationResult, "$locationOperationResult");
        List configGeofenceList = this.geofences;
        Intrinsics.f(configGeofenceList, "$configGeofenceList");
        ObsalioLogger logger = this.logger;
        Intrinsics.f(logger, "$logger");
        if (((Location) location) != null) {
            // onLocationReceived runs before the event is prepared from manager.lastLocation, and
            // registerGeofences is called last.
            manager.onLocationReceived(((Location) location), locationOperationResult);
            locationOperationResult.prepareLocationEvent(manager.lastLocation);
            manager.registerGeofences(configGeofenceList, logger, locationOperationResult);
        } else {
            // A null location leads here, so an update request is built and sent instead.
            LocationRequest locationRequest = LocationRequest.k();
            locationRequest.M();
            locationRequest.I();
            locationRequest.N();
            Looper looper = Looper.myLooper();
            // Updates are requested only on a thread that has a Looper (Looper.myLooper() returns
            // null otherwise) and only when the manager has a location provider. If either is
            // missing, nothing is requested and locationOperationResult gets no callback.
            if (looper != null) {
                l_2 locationProvider = manager.locationProvider;
                if (locationProvider != null) {
                    locationProvider.n(locationRequest, new LocationUpdateListener(manager, locationOperationResult, logger, configGeofenceList), looper);
                }
            }
        }
    }
}
