/*
 * Marks the track on a TrackChangeEvent builder as off by setting track state 0.
 */
package app.compat;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateOffCompat {
    public static void applyTrackStateOff(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }
}
