package app.ui.stations;

import U.MapUiSettings;

import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.s_2;

import f7.GoogleMapDelegate;
import f7.UiSettingsDelegate;

import l8.MarkerClusterManager;

import y9.NoArgFunction;
import y9.OrderCallback;

/**
 * Map-ready callback: stores the map on the fragment, sets UI controls, wires marker clustering,
 * then runs the init callback.
 */
public final class StationMapCallback implements com.google.android.gms.maps.d_2 {
    public final StationsFragment owner;
    public final OrderCallback onClickStation;
    public final NoArgFunction onInitMap;

    public StationMapCallback(StationsFragment owner, OrderCallback onClickStation, NoArgFunction onInitMap) {
        this.owner = owner;
        this.onClickStation = onClickStation;
        this.onInitMap = onInitMap;
    }

    @Override
    public final void a(com.google.android.gms.maps.a_2 map) {
        OrderCallback orderCallback = onClickStation;
        NoArgFunction function = onInitMap;
        // The map is stored first because the following steps read it back through
        // owner.googleMap.
        owner.googleMap = map;
        MapUiSettings uiSettings = map.b();
        try {
            ((UiSettingsDelegate) uiSettings.delegate).disableMapToolbar();
        } catch (RemoteException e) {
            // Remote failures from the map service are rethrown unchecked, so map setup stops at
            // the first failing setting.
            throw new RuntimeRemoteException(e);
        }
        MapUiSettings uiSettings1 = owner.googleMap.b();
        try {
            ((UiSettingsDelegate) uiSettings1.delegate).enableZoomControls();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        MapUiSettings uiSettings2 = owner.googleMap.b();
        try {
            ((UiSettingsDelegate) uiSettings2.delegate).disableCompass();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        MarkerClusterManager clusterManager;

        Fragment fragment = owner.mapFragment;
        u_2 fragmentManager = fragment.p0();

        // The cluster manager must exist before the camera-idle listener and item-click listener
        // below refer to it.
        clusterManager = new MarkerClusterManager(fragmentManager, owner.googleMap);

        owner.clusterManager = clusterManager;
        // The cluster manager follows the camera of the map.
        GoogleMapDelegate mapDelegate = owner.googleMap.a;
        try {
            mapDelegate.setOnCameraIdleListener(new s_2(clusterManager));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Marker events go to the cluster manager's marker manager, so cluster items receive the
        // clicks.
        owner.googleMap.c(clusterManager.getMarkerManager());

        owner.clusterManager.setOnClusterItemClickListener(
                new ClusterClickListener(owner, orderCallback));

        // Runs last, so the callback sees a fully configured map and cluster manager.
        function.invoke();
    }
}
