/*
 * Shows either a list of fuel stations or a list of delivery points, picked by the screen
 * arguments, and lets the user narrow it by city and district; tapping an item opens a map app at
 * its coordinates. onViewCreated picks the mode, observes the shared view model's stations
 * LiveData, and then asks for location permission. The permission result decides whether the fetch
 * runs with the device's coordinates or without them. City and district picks come back through
 * the navigation back stack's saved state and are written into the activity-scoped view model.
 * Campaign mode only shows the stations passed in the navigation arguments, with no filters and no
 * location lookup.
 */
package com.talvario.ipragaz.ui.stations.stationlist

import adapters.DeliveryPointAdapter
import adapters.StationAdapter
import app.analytics.FirebaseAnalyticsHolder
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.talvario.ipragaz.MainActivity
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.features.stations.domain.model.Stations
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel
import com.talvario.ipragaz.ui.stations.tab.StationTabFragment
import com.talvario.ipragaz.ui.stations.tab.StationTabToCityAndDistrictSelectAction
import com.talvario.ipragaz.utility.getParentFragmentWithOutNavHost
import com.talvario.ipragaz.utility.location.LocationProvider
import com.talvario.ipragaz.utility.setNavResult
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.google.gson.Gson
import com.uxcam.UXCam
import databinding.FragmentStationListBinding
import events.EventParams
import app.ui.nullToZero
import app.hilt.fragment2.BaseHiltFragment
import app.hilt.fragment2.StationListFragmentArgs
import ui.fragment.PermissionRequester
import ui.fragment.RecyclerLayouts.setVerticalLayout
import java.util.Locale
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment as NavigationHelper

/**
 * Most helpers dereference binding with !!, so they must run only between view creation and view
 * destruction, or they throw.
 */
class StationListFragment : BaseHiltFragment<FragmentStationListBinding, StationListVM>() {

    private lateinit var permissionUtility: PermissionRequester
    /**
     * Scoped to the activity, so the user, city, county and stations state is shared with any
     * other fragment of the same activity that uses this view model.
     */
    val viewModel: StationListVM by activityViewModels()

    /**
     * Hands the shared view model instance to the base class.
     */
    override fun getViewModelClass() = viewModel

    /**
     * Created lazily on first use, so the click handler can read viewModel and requireActivity
     * only once the fragment is attached.
     */
    private val stationAdapter: StationAdapter by lazy {
        StationAdapter { station: Station ->
            val eventParams = EventParams.create(viewModel.userProperties)
            eventParams["label"] = "İstasyon noktaları "
            // The whole station object is serialized to JSON and sent as the action value.
            eventParams["action"] = Gson().toJson(station)
            UXCam.logEvent("istasyon_list", eventParams)
            FirebaseAnalyticsHolder.getInstance().logEvent("istasyon_list", Bundle().apply {
                putString("label", "İstasyon noktaları")
                // A missing station id is sent as an empty string.
                putString("station_id", station.stationId ?: "")
                putString("station_name", station.stationName)
            })
            // Builds a geo URI with the coordinates at zoom 10. Locale.ENGLISH keeps a dot as the
            // decimal separator even on a device with a Turkish locale. For example, latitude 41.0
            // and longitude 29.0 give "geo:41.000000,29.000000?z=10&q=41.000000,29.000000 (...)",
            // since %f prints six decimals.
            requireActivity().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        String.format(
                            Locale.ENGLISH,
                            "geo:%f,%f?z=%d&q=%f,%f (%s)",
                            station.latitude.nullToZero(),
                            station.longitude.nullToZero(),
                            10,
                            station.latitude.nullToZero(),
                            station.longitude.nullToZero(),
                            android.R.attr.label
                        )
                    )
                )
            )
        }
    }

    /**
     * Read from the raw arguments bundle. When the key is absent it becomes an empty string, which
     * matches neither DELIVERY nor WAY, so onViewCreated takes its last branch.
     */
    private val screenStationType by lazy { arguments?.getString("STATION_NAME") ?: "" }

    /**
     * These are lazy, so the navigation arguments are parsed once, on first access, after the
     * fragment has its arguments.
     */
    private val args by navArgs<StationListFragmentArgs>()
    private val screenType by lazy { args.screenType }
    private val stations: Stations? by lazy { args.stations }

    /**
     * Clears both location fields before data arrives, so no earlier selection is shown until the
     * observers fill them in again.
     */
    fun clearInputs() {
        val binding = binding!!
        binding.etCity.clearText()
        binding.etCounty.clearText()
    }

    private val deliveryPointAdapter: DeliveryPointAdapter by lazy {
        DeliveryPointAdapter(
            onStationClick = {
                requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            String.format(
                                Locale.ENGLISH,
                                "geo:%f,%f?z=%d&q=%f,%f (%s)",
                                it.latitude.nullToZero(),
                                it.longitude.nullToZero(),
                                10,
                                it.latitude.nullToZero(),
                                it.longitude.nullToZero(),
                                android.R.attr.label
                            )
                        )
                    )
                )
            },
            onSelectPopUpClick = {
                (getParentFragmentWithOutNavHost() as StationTabFragment).apply {
                    // The label makes the lookup read this fragment's view model rather than any
                    // member of the StationTabFragment receiver. A missing city or county id
                    // becomes an empty string.
                    val city = this@StationListFragment.viewModel.user.value?.city?.cityId ?: ""
                    val district = this@StationListFragment.viewModel.user.value?.county?.countyId ?: ""

                    // The three results are set with the tab fragment as receiver, so they travel
                    // with its back stack entry. Its nav controller then pops back to the screen
                    // that opened the tab.
                    setNavResult("SELECTED_STATION", it)
                    setNavResult("SELECTED_DISTRICT", district)
                    setNavResult("SELECTED_CITY", city)

                    NavigationHelper.findNavController(this).popBackStack()
                }
            }
        )
    }

    /**
     * Chooses how data is first fetched. With both fine and coarse location granted, it collects a
     * one-shot location and fetches with coordinates. Otherwise it subscribes to user and county
     * changes and fetches with null coordinates.
     */
    fun askLocationPermissions(
        stationType: String,
    ) {
        // Captured before the asynchronous permission callback, and every later callback writes
        // through this same reference.
        val binding = binding!!
        // Both permissions must be granted. If only coarse is granted, the request takes the
        // no-coordinates branch.
        permissionUtility.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) { result ->
            if (result.grantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && result.grantedPermissions.contains(
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {


                val locationProvider = LocationProvider(
                    requireActivity(),
                    LocationProvider.LOCATION_TYPE.FOR_ONCE,
                    lifecycleScope
                )

                // The global error callback is swapped for one that falls back to fetching without
                // coordinates. The previous handler is kept so it can be put back.
                val oldOnErrorLocation = MainActivity.onErrorLocation
                MainActivity.onErrorLocation = {
                    if (binding != null){
                        if (stationType == StationScreenType.DELIVERY.type){
                            subscribeDeliveryUser()
                        }else if(stationType == StationScreenType.WAY.type){
                            subscribeUser()
                        }
                    }
                }

                val errorHandler = MainActivity.onErrorLocation
                // When this view is destroyed, the old handler is restored only if the global
                // still holds the handler set here. This avoids overwriting a handler that another
                // screen installed in the meantime.
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        if (MainActivity.onErrorLocation === errorHandler) {
                            MainActivity.onErrorLocation = oldOnErrorLocation
                        }
                    }
                })

                val lm =
                    requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

                val gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                // With both GPS and network providers off, data is fetched at once without
                // coordinates. The location flow below is still collected.
                if (!gps_enabled && !network_enabled) {
                    if (stationType == StationScreenType.DELIVERY.type){
                        subscribeDeliveryUser()
                    }else if(stationType == StationScreenType.WAY.type){
                        subscribeUser()
                    }
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection follows the fragment lifecycle. It is paused below STARTED and
                    // runs inside the view's lifecycle scope.
                    locationProvider.locationFlow.flowWithLifecycle(lifecycle).collect { location ->
                        viewModel.setLocation(location.latitude, location.longitude)

                        if (stationType == StationScreenType.DELIVERY.type) {
                            subscribeDeliveryUser(location.latitude, location.longitude)
                            // Each county change refreshes the county field and fetches delivery
                            // points for the user's current city and that county, still using this
                            // emission's coordinates.
                            viewModel.county.observe(viewLifecycleOwner, Observer { county ->
                                binding.etCounty.setText(county.countyName ?: "")

                                val city = viewModel.user.value?.city?.cityId ?: ""
                                viewModel.getDeliveryAllPoints(
                                    location.latitude,
                                    location.longitude,
                                    city,
                                    county.countyId
                                )
                            })
                        } else if (stationType == StationScreenType.WAY.type) {
                            subscribeUser(location.latitude, location.longitude)
                            // For stations the lookup needs only the county id and the
                            // coordinates, with no city id.
                            viewModel.county.observe(viewLifecycleOwner, Observer { county ->
                                binding.etCounty.setText(county.countyName ?: "")
                                viewModel.getStoresByCityAndDistrict(
                                    county.countyId,
                                    location.latitude,
                                    location.longitude
                                )
                            })
                        }
                    }
                }

            } else {
                // Permission was denied. The same county-driven refresh runs, but with null
                // coordinates.
                if (stationType == StationScreenType.DELIVERY.type) {
                    subscribeDeliveryUser()
                    viewModel.county.observe(viewLifecycleOwner, Observer { county ->
                        binding.etCounty.setText(county.countyName ?: "")

                        val city = viewModel.user.value?.city?.cityId ?: ""
                        viewModel.getDeliveryAllPoints(
                            null,
                            null,
                            city,
                            county.countyId
                        )
                    })
                } else if (stationType == StationScreenType.WAY.type) {
                    subscribeUser()
                    viewModel.county.observe(viewLifecycleOwner, Observer { county ->
                        binding.etCounty.setText(county.countyName ?: "")
                        viewModel.getStoresByCityAndDistrict(
                            county.countyId,
                            null,
                            null
                        )
                    })
                }

            }
        }
    }

    /**
     * The adapter may already hold a list, because submitList can run before the adapter is
     * attached.
     */
    fun setupAdapter() {
        val binding = binding!!
        binding.rvStations.adapter = stationAdapter
        binding.rvStations.setVerticalLayout()
    }

    /**
     * Created here so the lateinit field is set before onViewCreated calls askLocationPermissions.
     * Reading it earlier would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionUtility = PermissionRequester(this)
    }

    /**
     * Null coordinates are the default for callers without a location. Every user emission fetches
     * delivery points for that user's city and county ids, with empty strings when they are
     * missing.
     */
    fun subscribeDeliveryUser(latitude: Double? = null, longitude: Double? = null) {
        viewModel.user.observe(viewLifecycleOwner,
            Observer { user ->
                viewModel.getDeliveryAllPoints(
                    latitude,
                    longitude,
                    user.city?.cityId ?: "",
                    user.county?.countyId ?: ""
                )
            }
        )
    }

    /**
     * Listens on the current back stack entry's saved state for the City and County results set by
     * the selection screen.
     */
    fun observeCityAndDistrictResults() {
        val binding = binding!!
        NavigationHelper.findNavController(this)
            .currentBackStackEntry?.savedStateHandle?.getLiveData<City>("SELECTED_CITY")
            ?.observe(
                viewLifecycleOwner,
                Observer { city ->
                    val thisDistrict = City(city.cityId, city.cityName)
                    // A new City object is posted so observers of the city are notified.
                    viewModel.mutableCity.value = thisDistrict
                    // Blanks the county id in place. Changing a field inside the value does not
                    // notify observers of mutableCounty.
                    viewModel.mutableCounty.value?.countyId = ""
                    NavigationHelper.findNavController(this).popBackStack()
                    // Writes the city id into the existing user object, so later county picks and
                    // district lookups use the new city.
                    viewModel.user.value?.city?.cityId = city.cityId
                    binding.etCity.setText(city.cityName ?: "")
                    // Empties the delivery list until a new fetch for the changed city returns.
                    deliveryPointAdapter.submitList(listOf())
                })

        NavigationHelper.findNavController(this)
            .currentBackStackEntry?.savedStateHandle?.getLiveData<County>("SELECTED_DISTRICT")
            ?.observe(viewLifecycleOwner, Observer { county ->
                val thisDistrict = County(county.countyId, county.countyName)
                viewModel.mutableCounty.value = thisDistrict
                NavigationHelper.findNavController(this).popBackStack()
                binding.etCounty.setText(county.countyName ?: "")
                // Written in place like the city id, so it affects later reads of the user but
                // does not notify user observers.
                viewModel.user.value?.county?.countyId = county.countyId
            })
    }

    /**
     * Every user emission fetches stations by the user's county id only, or an empty string when
     * it is missing, plus any coordinates given.
     */
    fun subscribeUser(latitude: Double? = null, longitude: Double? = null) {
        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            viewModel.getStoresByCityAndDistrict(
                user.county?.countyId ?: "",
                latitude,
                longitude
            )
        })
    }

    fun observeCityId() {
        val binding = binding!!
        // On each city change, any county selection in the district field is cleared before the
        // new city name is shown.
        viewModel.city.observe(viewLifecycleOwner, Observer { city ->
            binding.etCounty.clearSelection()
            binding.etCity.setText(city.cityName ?: "")
        })
    }

    fun setupOpenListeners() {
        val binding = binding!!
        binding.etCity.setOnClickListener {
            NavigationHelper.findNavController(this)
                .navigate(
                    StationTabToCityAndDistrictSelectAction(
                        CityAndDistrictModel.CitySelect
                    )
                )
        }
        binding.etCounty.setOnClickListener {
            // The district picker is limited to the user's current city id. With no city chosen,
            // it receives an empty string.
            val selectType = CityAndDistrictModel.DistrictSelect(viewModel.user.value?.city?.cityId ?: "")
            NavigationHelper.findNavController(this)
                .navigate(StationTabToCityAndDistrictSelectAction(selectType))
        }

    }

    /**
     * The campaign mode comes from the navigation arguments. DELIVERY, WAY and the fallback come
     * from the STATION_NAME bundle entry. When neither matches, the final branch shows stations
     * the same way as WAY.
     */
    override fun onViewCreated(view: View) {
        val binding = binding!!
        // Campaign mode shows the stations given in the arguments, hides the location filters and
        // shows a back button. A null or empty list shows the empty state.
        if (screenType == StationScreenType.CAMPAIGNS.type) {
            binding.linearLayoutLocation.isVisible = false
            binding.ipragazToolbar.setTitleText("Geçerli Bayiler")
            setupToolbarBackButton()
            stationAdapter.submitList(stations?.stations)

            if (stations?.stations.isNullOrEmpty()) {
                binding.llEmpty.isVisible = true
                binding.tvEmpty.text = "Kampanyanın geçerli olduğu istasyon noktası bulunmamaktadır"
            } else {
                binding.llEmpty.isVisible = false
            }

            setupAdapter()
        } else if (screenStationType == StationScreenType.DELIVERY.type) {
            logScreenView("Teslimat_Noktalari_Listeleme_Sayfasi")

            binding.ipragazToolbar.isVisible = false

            viewModel.stations.observe(
                viewLifecycleOwner,
                Observer { data ->
                    deliveryPointAdapter.submitList(data)
                    // Whenever results arrive, the stored location moves to the first item. For
                    // example, results starting at (41.0, 29.0) set the location to 41.0, 29.0.
                    if (data.isNotEmpty()) {
                        viewModel.setLocation(data.first().latitude.nullToZero(), data.first().longitude.nullToZero())
                    }
                    binding.llEmpty.isVisible = data.isEmpty()
                }
            )
            // Delivery mode uses its own adapter instead of setupAdapter, so station taps and
            // popup selections go through deliveryPointAdapter.
            binding.rvStations.adapter = deliveryPointAdapter
            binding.rvStations.setVerticalLayout()

            clearInputs()
            binding.tvEmpty.text = "Burada teslimat noktası bulunmamaktadır"
            observeCityAndDistrictResults()
            // Observers and listeners are registered in the same view setup, so results that
            // arrive afterwards update the fields and the list.
            askLocationPermissions(screenStationType)
            observeCityId()
            setupOpenListeners()
        } else if (screenStationType == StationScreenType.WAY.type) {
            logScreenView("Istasyon_Noktalari_Listeleme_Sayfasi")

            viewModel.stations.observe(viewLifecycleOwner, Observer { data ->
                stationAdapter.submitList(data)
                if (data.isNotEmpty()) {
                    viewModel.setLocation(data.first().latitude.nullToZero(), data.first().longitude.nullToZero())
                }
                binding.llEmpty.isVisible = data.isEmpty()
            })

            setupAdapter()

            binding.ipragazToolbar.isVisible = false

            binding.tvEmpty.text = "Burada istasyon noktası bulunmamaktadır."
            clearInputs()
            askLocationPermissions(screenStationType)
            observeCityAndDistrictResults()
            observeCityId()
            setupOpenListeners()
        } else {
            viewModel.stations.observe(viewLifecycleOwner, Observer { data ->
                stationAdapter.submitList(data)
                if (data.isNotEmpty()) {
                    viewModel.setLocation(data.first().latitude.nullToZero(), data.first().longitude.nullToZero())
                }
                binding.llEmpty.isVisible = data.isEmpty()
            })
            setupAdapter()
            binding.ipragazToolbar.isVisible = false
            clearInputs()
            askLocationPermissions(screenStationType)
            binding.tvEmpty.text = "Burada istasyon noktası bulunmamaktadır"
            observeCityAndDistrictResults()
            observeCityId()
            setupOpenListeners()
        }
    }

    /**
     * Passes attachToRoot through unchanged to the generated binding.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentStationListBinding = FragmentStationListBinding.inflate(inflater, container, attachToRoot)

}
