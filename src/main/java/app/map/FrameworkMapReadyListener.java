/*
 * Records a ready map in the process-wide screenshot session: the session singleton is created on
 * first use, then its MapState receives the map and a weak reference to this framework fragment's
 * root view.
 */
package app.map;

import android.app.Fragment;

import com.google.android.gms.maps.d_2;

import java.lang.ref.WeakReference;

import mapstate.MapState;

import screenshot.ScreenshotSession;

public final class FrameworkMapReadyListener implements d_2 {
    public final com.google.android.gms.maps.b_2 mapFragment;

    public FrameworkMapReadyListener(com.google.android.gms.maps.b_2 fragment) {
        this.mapFragment = fragment;
    }

    @Override
    public final void a(com.google.android.gms.maps.a_2 map) {
        Fragment fragment = this.mapFragment;
        if (ScreenshotSession.instance == null) {
            ScreenshotSession.instance = new ScreenshotSession();
        }
        ScreenshotSession screenshotSession = ScreenshotSession.instance;
        MapState mapState = screenshotSession.mapState;
        mapState.map = map;
        // The weak reference lets the view be garbage-collected once nothing else holds it,
        // instead of being kept alive by the session.
        mapState.viewRef = new WeakReference(fragment.getView());
    }
}
