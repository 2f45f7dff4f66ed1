/*
 * Does the same job as the framework-fragment listener but for an androidx SupportMapFragment:
 * when the map is ready, the shared ScreenshotSession is created if needed and its MapState gets
 * the map and a weak reference to whatever fragment.u() returns.
 */
package app.map;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.d_2;

import java.lang.ref.WeakReference;

import mapstate.MapState;

import screenshot.ScreenshotSession;

public final class SupportMapReadyListener implements d_2 {
    public final SupportMapFragment supportMapFragment;

    public SupportMapReadyListener(SupportMapFragment fragment) {
        this.supportMapFragment = fragment;
    }

    @Override
    public final void a(com.google.android.gms.maps.a_2 map) {
        Fragment fragment = this.supportMapFragment;
        // Both listeners write into the same MapState, so the map reported last replaces any
        // earlier one.
        if (ScreenshotSession.instance == null) {
            ScreenshotSession.instance = new ScreenshotSession();
        }
        ScreenshotSession screenshotSession = ScreenshotSession.instance;
        MapState mapState = screenshotSession.mapState;
        mapState.map = map;
        mapState.viewRef = new WeakReference(fragment.u());
    }
}
