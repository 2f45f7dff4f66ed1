/*
 * Shows stations on a map inside a station tab, with the map controller picked once from the
 * device manufacturer or brand. On creation the fragment requests location permissions and hands
 * two callbacks to the controller's setupMap. The first callback logs analytics for a tapped
 * station and opens a bottom sheet that can launch an external geo: view or navigate to campaigns.
 * The second callback loads either one dealer's station or all stations, draws them, and
 * re-centres the camera whenever the shared county selection changes. Both view models are
 * activity-scoped, so their station, county and city state is shared with other fragments in the
 * same activity.
 */
package com.talvario.ipragaz.ui.map

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.analytics.FirebaseAnalyticsHolder
import app.ui.binding.RootLayoutBinding
import util.nullToZero
import app.ui.stations.StationMapManager as DefaultMapManager
import app.ui.stations.NoOpMapController as HuaweiMapManager
import app.ui.stations.MapController as LocationUpdateListener
import com.talvario.ipragaz.utility.location.getGeoLocation
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.ui.stations.stationbottomsheet.StationBottomSheetDialog
import com.talvario.ipragaz.ui.stations.stationlist.StationListVM
import com.talvario.ipragaz.ui.stations.stationlist.StationScreenType
import com.talvario.ipragaz.ui.stations.tab.StationTabFragment
import com.talvario.ipragaz.ui.stations.tab.StationTabToCampaignsAction
import com.talvario.ipragaz.utility.getParentFragmentWithOutNavHost
import com.talvario.ipragaz.utility.location.GeocoderUtility
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.google.gson.Gson
import com.uxcam.UXCam
import ui.fragment.PermissionRequester
import java.util.Locale

class MapFragment : BaseFragment<ViewBinding, MapViewModel>() {

    /**
     * Scoped to the activity, so this instance outlives view recreation and is shared with sibling
     * fragments.
     */
    private val mapViewModel: MapViewModel by activityViewModels()

    private val permissionUtility by lazy { PermissionRequester(this) }

    /**
     * Activity-scoped so the county and city chosen on the list screen are read here.
     */
    private val stationListViewModel: StationListVM by activityViewModels()

    /**
     * Assigned only when a marker is tapped, so reads must be guarded by isInitialized.
     */
    private lateinit var stationDialog: StationBottomSheetDialog

    /**
     * A non-empty value switches the map to single-dealer mode with tube icons.
     */
    private val currentOrderDealerCode by lazy {
        arguments?.getString("currentOrderDealerCode")
    }

    val viewModel: MapViewModel get() = mapViewModel

    override fun getViewModelClass() = viewModel

    private val geocoderUtility by lazy { GeocoderUtility(this) }

    /**
     * Resolved on first access and kept for the fragment's life; the check is a lowercase
     * substring match, so a BRAND of "HUAWEI" selects HuaweiMapManager.
     */
    private val mapManager: LocationUpdateListener by lazy {
        if (Build.MANUFACTURER.lowercase(Locale.getDefault())
                .contains("huawei") || Build.BRAND.lowercase(Locale.getDefault())
                .contains("huawei")
        ) {
            HuaweiMapManager()
        } else {
            DefaultMapManager()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading an unassigned lateinit property throws, so the dialog is dismissed only if a tap
        // ever created it.
        if (this::stationDialog.isInitialized) {
            stationDialog.dismiss()
        }
    }

    override fun onViewCreated(view: View) {
        permissionUtility.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { result ->
            val grantedPermissions = result.grantedPermissions
            val fineLocation =
                grantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocation =
                grantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)

            // Only the branch where both fine and coarse are granted counts as full permission;
            // coarse alone takes the else branch.
            if (fineLocation && coarseLocation) {

            } else {
            }
        }

        viewModel.selectedLocation.observe(viewLifecycleOwner) { location ->
        }


        // The first lambda receives the tapped station; the second loads and draws the stations.
        mapManager.setupMap(this, { station ->
            viewModel.uxCamManager.let {
                // Event properties hold a fixed label plus the whole station serialized to JSON by
                // Gson.
                val uxCamData =
                    hashMapOf<String?, Any?>().apply { this["label"] = "İstasyon noktaları " }
                uxCamData["action"] = Gson().toJson(station)
                UXCam.logEvent("istasyon_harita", uxCamData)
            }

            (FirebaseAnalyticsHolder.getInstance()).a(Bundle().apply {
                putString("label", "İstasyon noktaları")
                // A null stationId is stored as an empty string so the key is always present.
                putString("station_id", station.stationId ?: "")
                putString("station_name", station.stationName)
            }, "istasyon_harita")

            // A new dialog is built on every tap and replaces the field, with the station passed
            // as a Parcelable argument.
            stationDialog = StationBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("STATION_DIALOG_ARGS", station)
                }
            }
            stationDialog.show(parentFragmentManager, "tag")

            stationDialog.setOnClickCallbacks({
                val latitude = nullToZero(station.latitude)
                val longitude = nullToZero(station.longitude)
                // Locale.ENGLISH keeps a dot as the decimal separator the geo URI needs; latitude
                // 41.5 and longitude 29.0 give "geo:41.500000,29.000000?z=10&q=41.500000,29.000000
                // (...)".
                val format = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?z=%d&q=%f,%f (%s)", latitude, longitude, 10, latitude, longitude,
                    android.R.attr.label
                )
                // ACTION_VIEW lets any installed app that handles geo: URIs show the point.
                requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(format)
                    )
                )
            }, { campaignId ->
                navigateWithFadeAnimation(
                    parentFragment = getParentFragmentWithOutNavHost() as StationTabFragment,
                    action = StationTabToCampaignsAction(
                        campaignId
                    )
                )
            })
        }, {
            val iconType: IconType
            // With a dealer code, only that station is requested and drawn with TUBE icons;
            // otherwise all stations are drawn with STATION icons, and both branches observe the
            // same stations LiveData.
            if (!currentOrderDealerCode.isNullOrEmpty()) {
                iconType = IconType.TUBE
                viewModel.getStation(currentOrderDealerCode.orEmpty())
                viewModel.stations.observe(viewLifecycleOwner) { stations ->
                    mapManager.showStations(this, stations, iconType)
                }
            } else {
                val stationName = screenStationName
                iconType = IconType.STATION
                viewModel.getStations()
                viewModel.stations.observe(viewLifecycleOwner) { stations ->
                    mapManager.showStations(this, stations, iconType)
                }
            }
            try {
                // Each county change geocodes "county, city"; county "A" with no city selected
                // gives "A, " because missing names become empty strings, and the camera then
                // moves to the result after passing through nullToZero.
                stationListViewModel.county.observe(viewLifecycleOwner) {
                    val locationGeoUtilityGeoLocation =
                        geocoderUtility.getGeoLocation(
                            "${it.countyName.orEmpty()}, ${stationListViewModel.city.value?.cityName.orEmpty()}"
                        )
                    mapManager.moveCamera(
                        nullToZero(locationGeoUtilityGeoLocation?.latitude),
                        nullToZero(locationGeoUtilityGeoLocation?.longitude)
                    )
                }
            } catch (exception: Exception) {
            }
        })
        // Only the DELIVERY and WAY screen types log a screen name; any other type logs nothing.
        if (screenStationType == StationScreenType.DELIVERY.type) logScreen("Teslimat_Noktalari_Harita_Sayfasi") else if (screenStationType == StationScreenType.WAY.type) logScreen(
            "Istasyon_Noktalari_Harita_Sayfasi"
        )
    }

    private val screenStationName by lazy {
        // An empty string when the argument is absent.
        arguments?.getString("station_map_name") ?: ""
    }

    private val screenStationType by lazy {
        arguments?.getString("station_map_type") ?: ""
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflates with attachToParent false and adds the view manually when asked, so parent must
     * then be non-null.
     */
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val inflate =
            layoutInflater.inflate(R.layout.fragment_map, parent, false)

        if (attachToParent) {
            parent!!.addView(inflate)
        }
        return RootLayoutBinding.bind(inflate)
    }
}
