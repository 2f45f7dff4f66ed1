/*
 * Lets the user choose a city and district during onboarding, prefilling them from the device
 * location when permission is given. If both location permissions are granted, one location from
 * LocationProvider is geocoded and handed to the view model through getCities and setLocation.
 * Picks made on the city/district selection screen come back through this back stack entry's saved
 * state under "SELECTED_CITY" and "SELECTED_DISTRICT". A city pick clears the county and opens
 * district selection straight away. The view model's live data fills the fields, the header
 * content and the move to the next screen, while text changes on both fields turn the submit
 * button on or off.
 */
package com.talvario.ipragaz.ui.onboard.registerlocation

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R
import com.talvario.ipragaz.base.ui.BaseFragment
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel
import com.talvario.ipragaz.utility.location.GeocoderUtility
import com.talvario.ipragaz.utility.location.LocationProvider
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import com.talvario.ipragaz.utility.setStatusBarColor
import com.talvario.ipragaz.utility.textChanges
import com.talvario.utility.loadImageWithCache
import dagger.hilt.android.AndroidEntryPoint
import app.onboard.InjectableFragment
import app.onboard.RegisterLocationToCityDistrictArgs
import app.ui.binding.RegisterLocationBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.domain.model.RegisterLocationScreenContent
import ui.fragment.PermissionRequester

@AndroidEntryPoint
class RegisterLocationFragment : InjectableFragment<RegisterLocationBinding, RegisterLocationVM>() {
    val viewModel: RegisterLocationVM by viewModels()
    override fun getViewModelClass(): RegisterLocationVM = viewModel

    /**
     * Created lazily on first use in onViewCreated, and kept for the fragment's life.
     */
    private val permissionUtility: PermissionRequester by lazy { PermissionRequester(this) }
    private val geocoderUtility: GeocoderUtility by lazy { GeocoderUtility((this)) }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        root: Boolean
    ): RegisterLocationBinding {
        val rootView =
            layoutInflater.inflate(
                R.layout.fragment_register_location,
                parent,
                false
            )
        // The view is inflated with attachToRoot false and only added by hand when root is true,
        // so parent must be non-null in that case or the !! throws.
        if (root) parent!!.addView(rootView)

        return RegisterLocationBinding.bind(rootView)
    }

    override fun onViewCreated(view: View) {
        val binding = binding!!
        this.setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.black))

        // Location is only looked up when both fine and coarse are granted. If either is denied,
        // nothing is prefilled and the user picks both values by hand.
        permissionUtility.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { result ->
            if (result.grantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                && result.grantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                val locationProvider = LocationProvider(
                    this.requireActivity(),
                    LocationProvider.LOCATION_TYPE.FOR_ONCE,
                    lifecycleScope
                )

                // The provider is built with the fragment's lifecycleScope, but its flow is
                // collected in the view's scope, so collection stops when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    initAndObserveLocation(locationProvider)
                }
            }
        }

        // Runs in the view scope because listenInputAreas suspends and works on the current
        // binding.
        viewLifecycleOwner.lifecycleScope.launch {
            listenInputAreas()
        }

        // The entry is read when the view is created, so the observers below listen on this
        // fragment's own saved state.
        val backStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = backStackEntry?.savedStateHandle
        // The pick is cleared once taken, so a recreated view is not handed it again.
        savedStateHandle?.getLiveData<City?>("SELECTED_CITY")?.observe(
            viewLifecycleOwner
        ) { city: City? ->
            val cityName = (city ?: return@observe).cityName
            // The view model is updated before the key is cleared. Clearing fires the observer
            // again with null, which the early return above ignores.
            viewModel.mutableCity.value = city
            savedStateHandle?.set<City?>("SELECTED_CITY", null)

            findNavController().popBackStack()
            binding.edtCity.setText(cityName ?: "")

            //Refresh selected district
            viewModel.mutableCounty.value = null

            // Opens district selection at once, using the city just stored in mutableCity.
            navigateToDistrictSelect()
            return@observe
        }

        val backStackEntryForDistrict =
            findNavController().currentBackStackEntry
        val savedStateHandleForDistrict = backStackEntryForDistrict?.savedStateHandle
        savedStateHandleForDistrict?.getLiveData<County?>(
            "SELECTED_DISTRICT"
        )?.observe(viewLifecycleOwner) { county: County? ->
            val countyName = (county ?: return@observe).countyName
            viewModel.mutableCounty.value = county
            savedStateHandleForDistrict?.set<County?>("SELECTED_DISTRICT", null)

            findNavController().popBackStack()
            binding.edtDistrict.setText(countyName ?: "")
            return@observe
        }

        // A null county or city from the view model clears the matching field to an empty string.
        viewModel.selectedCounty.observe(viewLifecycleOwner) { currentCounty ->
            binding.edtDistrict.setText(currentCounty?.countyName ?: "")
        }

        viewModel.selectedCity.observe(viewLifecycleOwner) { currentCity ->
            binding.edtCity.setText(currentCity?.cityName ?: "")
        }

        // Any emission navigates, whatever its value. The second argument is passed as true.
        viewModel.updateSuccess.observe(viewLifecycleOwner) {
            this.navigateWithFadeAnimation(
                ActionOnlyNavDirections(R.id.action_registerLocationFragment_to_next),
                true
            )
        }

        this.viewModel.settings.observe(viewLifecycleOwner) { result: RegisterLocationScreenContent ->
            binding.txtTitle.text = result.title
            binding.txtDescription.text = result.description
            loadImageWithCache(result.imagePath, binding.ivHeader)
        }

        binding.btnContinue
            .setOnClickListener(RegisterLocationContinueListener(this))
        binding.edtCity
            .setOnClickListener {
                // Any exception from navigate is dropped, so a failed navigation leaves the user
                // on this screen with no message.
                try {
                    findNavController().navigate(
                        RegisterLocationToCityDistrictArgs(CityAndDistrictModel.CitySelect)
                    )
                } catch (_: Exception) {
                }
            }
        binding.edtDistrict
            .setOnClickListener {
                // District selection only opens once a city is set, so the district list is always
                // asked for with a city id.
                if (viewModel.selectedCity.value != null) {
                    navigateToDistrictSelect()
                }
            }

        BaseFragment.logScreenView("Konum_Secme_Sayfasi")
    }

    /**
     * collect suspends for as long as the flow runs. flowWithLifecycle stops collecting when the
     * fragment drops below its active state and restarts it on return. When the geocoder returns
     * null for a location, that location is skipped and the view model is not updated.
     */
    private suspend fun initAndObserveLocation(locationProvider: LocationProvider) {
        locationProvider
            .locationFlow
            .flowWithLifecycle(lifecycle)
            .collect { location ->
                val address = geocoderUtility.getAddress(location)
                address?.let { safeAddress ->
                    this@RegisterLocationFragment.viewModel.getCities(
                        safeAddress.city,
                        safeAddress.district
                    )
                    this@RegisterLocationFragment.viewModel.setLocation(
                        location.latitude,
                        location.longitude
                    )
                }

            }
    }

    /**
     * The stateIn overload that takes only a scope starts collection in the view scope and
     * suspends until the first value. combine only emits after each field has produced a text at
     * least once.
     */
    private suspend fun listenInputAreas() {
        val binding = binding!!
        val cityFlow = binding.edtCity.binding.edtRoot.textChanges()
        val districtFlow = binding.edtDistrict.binding.edtRoot.textChanges()

        // The submit button is only usable while both city and district are filled in
        cityFlow.combine(districtFlow) { city, district ->
            if (city.isNotEmpty() && district.isNotEmpty()) {
                binding.btnSubmit.activate()
                binding.btnSubmit.setOnClickListener(
                    RegisterLocationContinueListener(this@RegisterLocationFragment)
                )
            } else {
                binding.btnSubmit.deactivate()
            }
        }.stateIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateToDistrictSelect() {
        try {
            findNavController().navigate(
                RegisterLocationToCityDistrictArgs(
                    CityAndDistrictModel.DistrictSelect(
                        viewModel.selectedCity.value?.cityId ?: "",
                    )
                )
            )
        } catch (_: Exception) {
        }
    }
}
