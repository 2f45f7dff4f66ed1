/*
 * Drives a Google Map inside a MapFragment, placing stations as clustered markers whose icons
 * reflect selection, discount and an IconType. initialize must run first: it finds the
 * SupportMapFragment child and starts asynchronous map loading with a StationMapCallback, passing
 * itself and the caller's callbacks. showStations then replaces the ClusterManager's items and
 * installs a fresh ClusterRenderer through refreshClusters, while moveCamera recentres on a
 * coordinate. googleMap and clusterManager are lateinit and not assigned anywhere in this class,
 * so calls that read them rely on their being set before use.
 */
package app.ui.stations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ui.bitmapDescriptorFromDrawable
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.ui.map.IconType
import com.talvario.ipragaz.ui.map.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import util.isTrue

class StationMapManager : MapController {

    lateinit var mapFragment: MapFragment
    lateinit var googleMap: GoogleMap

    /**
     * Checked with isInitialized in showStations, so station lists arriving before it is set are
     * dropped without effect.
     */
    lateinit var clusterManager: ClusterManager<Station>

    /**
     * Set only by showStations; refreshClusters reads it, so calling refreshClusters before the
     * first showStations throws UninitializedPropertyAccessException.
     */
    lateinit var iconType: IconType
    var stations: List<Station>? = null

    override fun initialize(
        fragment: MapFragment,
        onMarkerClicked: ((Station) -> Unit)?,
        onInitMap: (() -> Unit)?
    ) {
        mapFragment = fragment
        // This local SupportMapFragment shadows the property; the cast throws if no child with id
        // map_fragment exists or it has another type.
        val mapFragment = (fragment.childFragmentManager.findFragmentById(
            R.id.map_fragment
        ) as SupportMapFragment)

        // load the map asynchronously
        mapFragment.getMapAsync(StationMapCallback(this, onMarkerClicked, onInitMap))
    }

    override fun showStations(
        fragment: MapFragment,
        stations: List<Station>,
        iconType: IconType
    ) {
        if (::clusterManager.isInitialized) {
            // Clearing before adding makes each call a full replacement, so a station missing from
            // the new list leaves the map.
            clusterManager.clearItems()

            this.stations = stations
            this.iconType = iconType

            clusterManager.addItems(stations)

            // The renderer is rebuilt because ClusterRenderer fixes its icon type at construction.
            refreshClusters()
        }
    }

    /**
     * Needs googleMap set; the location layer is re-evaluated on every call, so a permission
     * granted later applies on the next move.
     */
    override fun moveCamera(latitude: Double, longitude: Double) {
        // show the user's location only when fine location access is granted
        googleMap.isMyLocationEnabled = ContextCompat.checkSelfPermission(
            mapFragment.requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // newLatLng changes only the centre and keeps the current zoom level.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    latitude,
                    longitude
                )
            )
        )
    }

    /**
     * Chooses each station's marker icon from the IconType given at construction plus the
     * station's selection and discount flags.
     */
    class ClusterRenderer(
        context: FragmentActivity,
        map: GoogleMap,
        clusterManager: ClusterManager<Station>,
        private val type: IconType
    ) : DefaultClusterRenderer<Station>(context, map, clusterManager) {

        private val context: Context = context

        private val mClusterIconGenerator = IconGenerator(context).apply {

            setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_marker_teal_empty
                )
            )
            setTextAppearance(context, R.style.AppTheme_MarkerTextAppearance)
        }

        override fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<Station>?) {
            super.setOnClusterItemClickListener(listener)
        }

        /**
         * Colour used for clusters.
         */
        override fun getColor(clusterSize: Int): Int {
            // The same colour for every cluster size, so clusters of 2 and of 200 look alike.
            return Color.RED
        }

        override fun onBeforeClusterItemRendered(
            item: Station,
            markerOptions: MarkerOptions
        ) {
            try {
                // Checks run in priority order: a selected discounted station gets the start pump
                // icon for both icon types, e.g. selected, discounted and TUBE still yields
                // ic_station_pump_5_start.
                if (item.isSelected && item.hasStationDiscount.isTrue()) {
                    markerOptions.k(
                        bitmapDescriptorFromDrawable(
                            R.drawable.ic_station_pump_5_start,
                            context
                        )
                    )
                } else if (item.hasStationDiscount.isTrue()) {
                    // Discount without selection also ignores the icon type.
                    markerOptions.k(
                        bitmapDescriptorFromDrawable(
                            R.drawable.ic_station_pump_2,
                            context
                        )
                    )
                } else if (item.isSelected) {
                    when (type) {
                        IconType.STATION -> markerOptions.k(
                            bitmapDescriptorFromDrawable(
                                R.drawable.ic_station_pump_5,
                                context
                            )
                        )
                        IconType.TUBE -> markerOptions.k(
                            bitmapDescriptorFromDrawable(
                                R.drawable.ic_delivery_truck_4,
                                context
                            )
                        )
                    }
                } else {
                    when (type) {
                        IconType.STATION -> markerOptions.k(
                            bitmapDescriptorFromDrawable(
                                R.drawable.ic_marker_teal_empty,
                                context
                            )
                        )
                        IconType.TUBE -> markerOptions.k(
                            bitmapDescriptorFromDrawable(
                                R.drawable.ic_delivery_truck,
                                context
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // ignore failures while setting the marker icon
            }
        }

        /**
         * A cluster must have at least two items to be rendered as a cluster.
         */
        override fun shouldRenderAsCluster(cluster: Cluster<Station>): Boolean {
            return cluster.size >= 2
        }
    }

    /**
     * showStations checks clusterManager and sets iconType before calling this, but mapFragment
     * and googleMap must already be set or it throws.
     */
    fun refreshClusters() {
        clusterManager.setRenderer(
            ClusterRenderer(
                mapFragment.requireActivity(),
                googleMap,
                clusterManager,
                iconType
            )
        )

        clusterManager.l()

        clusterManager.g()
    }
}
