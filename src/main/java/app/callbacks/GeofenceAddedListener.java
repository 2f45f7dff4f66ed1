/*
 * Logs a success message when a geofence add request finishes, with the wording chosen by whether
 * the request carried the control region or the regular geofence list.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.obsalio.ObsalioLogger;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceAddedListener implements OnSuccessListener {

    /**
     * True selects the control-region message, and false selects the message for the regular list.
     */
    public final boolean isControlRegion;
    public final ObsalioLogger logger;

    public GeofenceAddedListener(boolean isControlRegion, ObsalioLogger logger) {
        this.isControlRegion = isControlRegion;
        this.logger = logger;
    }

    @Override
    public final void onSuccess(Object result) {
        ObsalioLogger logger = this.logger;
        Intrinsics.checkNotNullParameter(logger, "$logger");
        logger.i(isControlRegion ? "Control geofence was added!" : "New geofence list was added to the OS.");
    }
}
