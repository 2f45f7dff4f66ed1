/*
 * Marks the track on a TrackChangeEvent builder as on by setting track state 1.
 */
package app.compat;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateOnCompat {
    public static void applyTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
