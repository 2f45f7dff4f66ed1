/*
 * Runs when the Google map is ready. It stores the map on the owning manager, sets its UI
 * controls, and creates a station cluster manager bound to that map. Camera-idle events and marker
 * clicks are routed to the cluster manager. Cluster item clicks go to a ClusterClickListener that
 * holds the station callback. onInitMap runs last, so it sees the map and cluster manager already
 * set on the owner.
 */
package app.ui.stations;

import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.maps.android.clustering.ClusterManager;

import com.talvario.ipragaz.features.stations.domain.model.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StationMapCallback implements OnMapReadyCallback {
    public final StationMapManager owner;
    public final Function1<Station, Unit> onClickStation;
    public final Function0<Unit> onInitMap;

    public StationMapCallback(StationMapManager owner, Function1<Station, Unit> onClickStation, Function0<Unit> onInitMap) {
        this.owner = owner;
        this.onClickStation = onClickStation;
        this.onInitMap = onInitMap;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        Function1<Station, Unit> orderCallback = onClickStation;
        Function0<Unit> function = onInitMap;
        // Stored first because the following steps read the map back through owner.googleMap.
        owner.googleMap = map;
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        UiSettings uiSettings1 = owner.googleMap.getUiSettings();
        uiSettings1.setZoomControlsEnabled(true);
        UiSettings uiSettings2 = owner.googleMap.getUiSettings();
        uiSettings2.setCompassEnabled(false);
        ClusterManager<Station> clusterManager;

        Fragment fragment = owner.mapFragment;
        // requireActivity throws IllegalStateException if the map fragment is not attached to an
        // activity.
        FragmentActivity fragmentManager = fragment.requireActivity();

        clusterManager = new ClusterManager<>(fragmentManager, owner.googleMap);

        owner.clusterManager = clusterManager;
        // The cluster manager follows the camera of the map.
        owner.googleMap.setOnCameraIdleListener(clusterManager);
        // Marker clicks go through the cluster manager's marker manager, which dispatches each
        // click to the handler for its marker collection.
        owner.googleMap.setOnMarkerClickListener(clusterManager.getMarkerManager());

        owner.clusterManager.setOnClusterItemClickListener(
                new ClusterClickListener(owner, orderCallback));

        // onInitMap may be null, in which case it is skipped.
        if (function != null) {
            function.invoke();
        }
    }
}
