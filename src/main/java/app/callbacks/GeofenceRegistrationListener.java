/*
 * Runs when the task it is attached to completes and, if that task succeeded with a non-empty
 * list, hands geofence requests to GeofenceManager.addGeofences. It sorts the list nearest-edge
 * first with GeofenceDistanceComparator and trims it to manager.maxRegions. When the list is
 * trimmed, it first sends one control region centred on the last location and updates the
 * controller's flag. Each kept region with a positive radius then becomes a platform Geofence, and
 * all of them go out in one request. A missing location is reported through
 * locationOperationResult.onFailure and does not stop the later steps.
 */
package app.callbacks;

import android.location.Location;

import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obsalio.LocationOperationResult;
import com.obsalio.ObsalioGeofence;
import com.obsalio.ObsalioLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceRegistrationListener implements OnCompleteListener {

    /**
     * This is the caller's own list, and Collections.sort reorders it in place, so the caller sees
     * the new order.
     */
    public final List geofences;
    public final GeofenceManager manager;
    public final ObsalioLogger logger;
    public final LocationOperationResult locationResult;

    public GeofenceRegistrationListener(GeofenceManager manager, LocationOperationResult locationResult, ObsalioLogger logger, List geofences) {
        this.geofences = geofences;
        this.manager = manager;
        this.logger = logger;
        this.locationResult = locationResult;
    }

    @Override
    public final void onComplete(Task task) {
        List sortedGeofences = this.geofences;
        Intrinsics.f(sortedGeofences, "$geofences");
        GeofenceManager manager = this.manager;
        Intrinsics.f(manager, "this$0");
        ObsalioLogger logger = this.logger;
        Intrinsics.f(logger, "$logger");
        LocationOperationResult locationOperationResult = this.locationResult;
        Intrinsics.f(locationOperationResult, "$locationOperationResult");
        Intrinsics.f(task, "task");
        // A failed task or an empty list skips everything, including the controller flag update.
        if (task.isSuccessful() && !sortedGeofences.isEmpty()) {
            Comparator comparator;
            // Without a location the list keeps its input order, so the trim below keeps the first
            // maxRegions entries as given rather than the nearest ones.
            if (manager.lastLocation == null) {
                locationOperationResult.onFailure("Geofence regions cannot be sorted because location is not known!", false);
            } else {
                comparator = new GeofenceDistanceComparator(manager);
                Collections.sort(sortedGeofences, comparator);
            }

            if (sortedGeofences.size() > manager.maxRegions) {
                int size = sortedGeofences.size();
                logger.i("Select nearest " + manager.maxRegions + " regions among total " + size + " regions.");
                // subList is a view over the sorted list, not a copy, and the code below only
                // reads it.
                sortedGeofences = sortedGeofences.subList(0, manager.maxRegions);
                GeofencingRequest geofencingRequest;
                if (manager.lastLocation == null) {
                    locationOperationResult.onFailure("Controller region cannot be created because location is not known!", false);
                    geofencingRequest = null;
                } else {
                    float diff;
                    // The control radius is the largest edge distance among the kept regions, so
                    // the circle around the last location reaches the farthest kept boundary. For
                    // example, edge distances of 120, 450 and 300 give a radius of 450.
                    // Float.MIN_VALUE is the smallest positive float, so the radius stays positive
                    // even if every distance is zero.
                    float maxDiff = Float.MIN_VALUE;
                    for (Iterator iterator = sortedGeofences.iterator(); iterator.hasNext(); ) {
                        ObsalioGeofence geofence = (ObsalioGeofence) iterator.next();
                        Location geofenceLocation = new Location("");
                        geofenceLocation.setLatitude(geofence.getLatitude());
                        geofenceLocation.setLongitude(geofence.getLongitude());
                        Location lastLocation = manager.lastLocation;
                        Intrinsics.checkNotNull(lastLocation);
                        diff = Math.abs(lastLocation.distanceTo(geofenceLocation) - geofence.getRadius());
                        if (diff > maxDiff) {
                            maxDiff = diff;
                        }
                    }

                    Geofence.Builder builder = new Geofence.Builder();
                    builder.a = "netmeraGeofenceRequestId313";
                    Location latitudeLocation = manager.lastLocation;
                    Intrinsics.checkNotNull(latitudeLocation);
                    double latitude = latitudeLocation.getLatitude();
                    Location longitudeLocation = manager.lastLocation;
                    Intrinsics.checkNotNull(longitudeLocation);
                    builder.setCircularRegion(latitude, longitudeLocation.getLongitude(), maxDiff);
                    builder.c = -1L;
                    builder.b = 2;
                    zzdh geofenceToAdd = builder.build();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(geofenceToAdd);
                    Preconditions.a("No geofence has been added to this request.", !arrayList.isEmpty());
                    geofencingRequest = new GeofencingRequest(arrayList, 4, "", null);
                }

                // The flag is set to true only after the control request is handed to
                // addGeofences, and to false when there was no location to centre it. With
                // maxRegions or fewer regions, the flag is not touched.
                GeofenceController controller = manager.controller;
                if (geofencingRequest != null) {
                    manager.addGeofences(geofencingRequest, true, logger, locationOperationResult);
                    controller.setControlRegionActive(true);
                } else {
                    controller.setControlRegionActive(false);
                }
            }

            // Build a geofence for each region with a positive radius
            ArrayList obsalioGeofenceList = new ArrayList();

            for (ObsalioGeofence obsalioGeofence : (List<ObsalioGeofence>) sortedGeofences) {
                // Regions with a zero or negative radius are skipped without any report, so the
                // request can hold fewer entries than sortedGeofences.
                if (!(obsalioGeofence.getRadius() <= 0.0F)) {
                    Geofence.Builder builder = new Geofence.Builder();
                    String id = obsalioGeofence.getId();
                    Preconditions.k(id, "Request ID can't be set to null");
                    // The region id is used as the geofence's request ID.
                    builder.a = id;

                    builder.setCircularRegion(obsalioGeofence.getLatitude(), obsalioGeofence.getLongitude(), obsalioGeofence.getRadius());
                    builder.c = -1L;
                    builder.b = 6;
                    builder.h = 20000;
                    builder.i = 20000;
                    zzdh geofence = builder.build();
                    obsalioGeofenceList.add(geofence);
                }
            }

            // When every region was skipped, no second request is sent, even if a control region
            // was added above.
            if (obsalioGeofenceList.size() != 0) {
                ArrayList builderList = new ArrayList();
                if (!obsalioGeofenceList.isEmpty()) {

                    for (Iterator iterator2 = obsalioGeofenceList.iterator(); iterator2.hasNext(); ) {
                        Geofence geofence2 = (Geofence) iterator2.next();
                        if (geofence2 != null) {
                            Preconditions.a("Geofence must be created using Geofence.Builder.", geofence2 instanceof zzdh);
                            builderList.add((zzdh) geofence2);
                        }
                    }

                }
                Preconditions.a("No geofence has been added to this request.", !builderList.isEmpty());
                GeofencingRequest activeGeofencesRequest = new GeofencingRequest(builderList, 4, "", null);
                // The false flag marks this as the regular list, which is sent after any
                // control-region request made with true.
                manager.addGeofences(activeGeofencesRequest, false, logger, locationOperationResult);
            }

        }
    }
}
