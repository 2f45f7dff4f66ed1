// Stand-in for the Obsalio push SDK's geofence manager of its FCM component: holds the context; the
// stand-in registers no geofences, as no server sends any.
package callbacks;

import android.content.Context;

public final class GeofenceManager {
    private final Context context;

    public GeofenceManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
