/*
 * Orders geofences by how far the manager's last known location is from each circle's edge, so
 * sorting puts the regions with the closest boundary first.
 */
package app.callbacks;

import android.location.Location;

import com.obsalio.ObsalioGeofence;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceDistanceComparator implements Comparator {

    public final GeofenceManager manager;

    public GeofenceDistanceComparator(GeofenceManager manager) {
        this.manager = manager;
    }

    /**
     * Needs manager.lastLocation to be non-null, or checkNotNull throws. The sort key is the
     * absolute difference between the distance to the centre and the radius. At 500 m from a 200 m
     * circle the key is 300, and at 100 m from the centre of a 250 m circle it is 150, so the
     * second geofence sorts first.
     */
    public final int compare(Object first, Object second) {
        ObsalioGeofence geofence = (ObsalioGeofence) first;
        ObsalioGeofence other = (ObsalioGeofence) second;
        Intrinsics.f(manager, "this$0");
        Location geofenceLocation = new Location("");
        geofenceLocation.setLatitude(geofence.getLatitude());
        geofenceLocation.setLongitude(geofence.getLongitude());
        Location otherLocation = new Location("");
        otherLocation.setLatitude(other.getLatitude());
        otherLocation.setLongitude(other.getLongitude());
        Location lastKnownLocation = manager.lastLocation;
        Intrinsics.checkNotNull(lastKnownLocation);
        float diff1 = Math.abs(lastKnownLocation.distanceTo(geofenceLocation) - geofence.getRadius());
        lastKnownLocation = manager.lastLocation;
        Intrinsics.checkNotNull(lastKnownLocation);
        float diff2 = Math.abs(lastKnownLocation.distanceTo(otherLocation) - other.getRadius());
        return diff1 > diff2 ? 1 : ((diff1 < diff2) ? -1 : 0);
    }
}
