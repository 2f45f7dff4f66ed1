/*
 * Lets the user add a new address or edit an existing one, gathering free-text and number fields
 * plus a city, district, neighbourhood and street location chosen in a picker destination. Each
 * pick comes back through saved-state LiveData and is written to both the view model's mutable
 * location fields and the mutable currentAddress, and every level below it is cleared. The
 * navigation argument selects the mode. Edit mode loads the stored address and sends
 * currentAddress to updateAddress, while add mode builds a fresh Address from the form and the
 * picked ids for saveAddress. A true value on saveSuccess pops the screen.
 */
package com.talvario.ipragaz.ui.profile.addressdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.textwatchers.HiltBaseFragment
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.address.domain.model.Neighbourhood
import com.talvario.ipragaz.features.address.domain.model.Street
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel
import com.talvario.ipragaz.ui.profile.address.model.AddressModel
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import binding.AddressDetailBinding
import app.ui.textwatchers.AddressDetailFragmentArgs
import app.ui.textwatchers.ActionToCityDistrictSheet as CityAndDistrictNavAction
import com.talvario.ipragaz.utility.disable
import com.talvario.ipragaz.utility.editText
import com.talvario.ipragaz.utility.reset
import com.talvario.ipragaz.utility.text
import dagger.hilt.android.AndroidEntryPoint
import app.ui.textwatchers.DetailTextWatcher
import app.ui.textwatchers.IntegerTextWatcher
import app.ui.textwatchers.NoteTextWatcher
import app.ui.textwatchers.NumberTextWatcher
import app.ui.textwatchers.TitleTextWatcher

/**
 * Hilt entry point. The base class gets its binding from inflateBinding and its view model from
 * getViewModelClass.
 */
@AndroidEntryPoint
class AddressDetailFragment : HiltBaseFragment<AddressDetailBinding, AddressDetailVM>() {

    private val args: AddressDetailFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation argument is read on first use in onViewCreated rather than while the
     * fragment is being constructed.
     */
    private val addressType: AddressModel by lazy {
        args.addressType
    }

    val viewModel: AddressDetailVM by viewModels()

    override fun getViewModelClass(): AddressDetailVM = viewModel

    /**
     * Starts with empty ids and non-null city, county, neighbourhood and street objects so the
     * pick observers can mutate them in add mode. In edit mode the loaded address replaces this
     * object.
     */
    var currentAddress: Address = Address(
        "", "", City("", ""), County("", ""), Neighbourhood("", ""), Street("", ""),
        null, true, null, "", ""
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): AddressDetailBinding {
        return AddressDetailBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Opens the picker in district mode for the given city id. It is used both right after a city
     * pick and when the district field is tapped again.
     */
    private fun openDistrictSelection(cityId: String) {
        val selectCountAction = CityAndDistrictModel.DistrictSelect(
            cityId = cityId
        )
        findNavController().navigate(CityAndDistrictNavAction(selectCountAction))
    }

    override fun onViewCreated(view: View) {
        // Binding must exist once the view is created. The local val is captured by every observer
        // and click listener below.
        val binding = binding!!

        setupToolbarBackButton()

        // Picks come back through this entry's saved state keys, one per level: city, district,
        // neighbourhood, street. Each observer fills its field and then opens the next picker, so
        // a single tap on city walks the user through the whole chain.
        // A taken pick is cleared, so a recreated view is not handed it again.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<City?>("SELECTED_CITY")?.observe(viewLifecycleOwner) { detail ->
            if (detail == null) return@observe
            savedStateHandle?.set<City?>("SELECTED_CITY", null)

            // The view model receives only the id. The name is kept solely in the text field.
            viewModel.mutableCity.value = City(detail.cityId, null)

            // Closes the picker that delivered this pick before the district picker is opened.
            findNavController().popBackStack()

            // A new city makes any earlier district, neighbourhood and street invalid, so they are
            // dropped from the address being built.
            currentAddress.county = null
            currentAddress.neighbourhood = null
            currentAddress.street = null

            binding.city.setText(detail.cityName ?: "")

            val cityId = detail.cityId

            openDistrictSelection(cityId)


            // Re-tapping the district field reopens the picker for the city just picked, replacing
            // any earlier listener.
            binding.county.setOnClickListener {
                openDistrictSelection(cityId)
            }


            binding.neighbourhood.reset()
            binding.street.reset()
            binding.county.reset()

            // Writes into the existing city object in place. If currentAddress.city is null, the
            // id is not stored here, only in the view model.
            currentAddress.city?.cityId = detail.cityId
        }

        savedStateHandle?.getLiveData<County?>("SELECTED_DISTRICT")?.observe(viewLifecycleOwner) { detail ->
            if (detail == null) return@observe
            savedStateHandle?.set<County?>("SELECTED_DISTRICT", null)

            viewModel.mutableCounty.value = County(detail.countyId, null)

            findNavController().popBackStack()

            // Unlike the city step, the district is replaced with a new object holding only the
            // id, so a null county after a city pick is filled again.
            currentAddress.county = County(detail.countyId, null)
            currentAddress.neighbourhood = null
            currentAddress.street = null


            binding.county.setText(detail.countyName ?: "")

            val countyId = detail.countyId

            // Chains straight into the neighbourhood picker for this district.
            findNavController().navigate(
                CityAndDistrictNavAction(
                    CityAndDistrictModel.NeighborhoodSelect(
                        countyId
                    )
                )
            )


            binding.neighbourhood.setOnClickListener {
                findNavController().navigate(
                    CityAndDistrictNavAction(
                        CityAndDistrictModel.NeighborhoodSelect(
                            countyId
                        )
                    )
                )
            }

            binding.neighbourhood.reset()
            binding.street.reset()

            currentAddress.county?.countyId = detail.countyId
        }

        savedStateHandle?.getLiveData<Neighbourhood?>("SELECTED_NEIGHBORHOOD")?.observe(viewLifecycleOwner) { detail ->
            if (detail == null) return@observe
            savedStateHandle?.set<Neighbourhood?>("SELECTED_NEIGHBORHOOD", null)

            viewModel.mutableNeighbourhood.value = Neighbourhood(detail.neighbourId, null)

            // Same pattern one level down: store the neighbourhood id, clear the street, then open
            // the street picker for this neighbourhood.
            currentAddress.neighbourhood = Neighbourhood(detail.neighbourId, null)
            currentAddress.street = null

            findNavController().popBackStack()

            binding.neighbourhood.setText(detail.neighbourName ?: "")

            val neighbourhoodId = detail.neighbourId

            findNavController().navigate(
                CityAndDistrictNavAction(
                    CityAndDistrictModel.StreetSelect(
                    neighborhoodId = neighbourhoodId
                )
            ))

            binding.street.setOnClickListener {
                findNavController().navigate(
                    CityAndDistrictNavAction(
                    CityAndDistrictModel.StreetSelect(
                    neighborhoodId = neighbourhoodId
                )
                )
                )
            }

            binding.street.reset()

            currentAddress.neighbourhood?.neighbourId = detail.neighbourId
        }

        // Street is the last level, so after storing it nothing further is opened.
        savedStateHandle?.getLiveData<Street?>("SELECTED_STREET")?.observe(viewLifecycleOwner) { detail ->
            if (detail == null) return@observe
            savedStateHandle?.set<Street?>("SELECTED_STREET", null)

            viewModel.mutableStreet.value = Street(detail.streetId, null)

            currentAddress.street = Street(detail.streetId, null)

            findNavController().popBackStack()

            binding.street.setText(detail.streetName ?: "")

            currentAddress.street?.streetId = detail.streetId
        }

        // Tapping city starts the whole chain of pickers from the top.
        binding.city.setOnClickListener {
            findNavController().navigate(CityAndDistrictNavAction(CityAndDistrictModel.CitySelect))

        }

        // In edit mode the ids come from the loaded address and are read at tap time. A missing
        // level gives an empty id, for example a null county sends NeighborhoodSelect(""). Later
        // picks replace these listeners through the observers above.
        if (addressType is AddressModel.EditAddress) {
            binding.county.setOnClickListener {
                val cityId = currentAddress.city?.cityId ?: ""
                openDistrictSelection(cityId)
            }

            binding.neighbourhood.setOnClickListener {
                val countyId = currentAddress.county?.countyId ?: ""

                findNavController().navigate(
                    CityAndDistrictNavAction(
                    CityAndDistrictModel.NeighborhoodSelect(
                        countyId
                    )
                ))

                // After the first tap the listener replaces itself with one bound to the county id
                // read on that tap. Later taps reuse that id until a district pick installs a new
                // listener.
                binding.neighbourhood.setOnClickListener {
                    findNavController().navigate(
                        CityAndDistrictNavAction(
                        CityAndDistrictModel.NeighborhoodSelect(
                            countyId
                        )
                    ))
                }
            }

            binding.street.setOnClickListener {
                val neighbourhoodId = currentAddress.neighbourhood?.neighbourId ?: ""

                findNavController().navigate(
                    CityAndDistrictNavAction(
                    CityAndDistrictModel.StreetSelect(
                    neighborhoodId = neighbourhoodId
                )
                )
                )

                binding.street.setOnClickListener {
                    findNavController().navigate(
                        CityAndDistrictNavAction(
                        CityAndDistrictModel.StreetSelect(
                            neighborhoodId = neighbourhoodId
                        )
                    )
                    )
                }
            }
        }

        // Every input field receives the same locations value through its setError.
        viewModel.locations.observe(viewLifecycleOwner) { locations ->

            binding.addressName.setError(locations)
            binding.description.setError(locations)
            binding.buildingNo.setError(locations)
            binding.city.setError(locations)
            binding.county.setError(locations)
            binding.neighbourhood.setError(locations)
            binding.street.setError(locations)
            binding.floorNo.setError(locations)
            binding.apartmentNo.setError(locations)
        }

        // Mirrors view model location ids into currentAddress. Each write uses a safe call, so a
        // level that is null in currentAddress stays null.
        viewModel.city.observe(viewLifecycleOwner) { city ->
            currentAddress.city?.cityId = city.cityId

        }

        viewModel.neighbourhood.observe(viewLifecycleOwner) { neighbourhood ->
            currentAddress.neighbourhood?.neighbourId = neighbourhood.neighbourId
        }

        viewModel.street.observe(viewLifecycleOwner) { street ->
            currentAddress.street?.streetId = street.streetId
        }

        viewModel.county.observe(viewLifecycleOwner) { county ->
            currentAddress.county?.countyId = county.countyId

        }



        when (addressType) {
            is AddressModel.EditAddress -> {
                // A missing address id is sent as an empty string.
                viewModel.getAddressDetail(addressId = (addressType as AddressModel.EditAddress).address.addressId ?: "")

                // The whole currentAddress is swapped for the loaded object, so later picks and
                // the update call act on it. Floor and apartment numbers are shown with toString,
                // and null values become empty text.
                viewModel.addressDetail.observe(viewLifecycleOwner) { address ->
                    currentAddress = address

                    binding.city.setText(address.city?.cityName ?: "")
                    binding.county.setText(address.county?.countyName ?: "")
                    binding.neighbourhood.setText(address.neighbourhood?.neighbourName ?: "")
                    binding.street.setText(address.street?.streetName ?: "")
                    binding.buildingNo.setText(address.buildingNo ?: "")
                    binding.floorNo.setText(address.floorNo?.toString() ?: "")
                    binding.apartmentNo.setText(address.apartmentNo?.toString() ?: "")
                    binding.description.setText(address.addressDescription ?: "")
                    binding.addressName.setText(address.addressName ?: "")
                }


                // Sends currentAddress as it stands. This handler does not read the text fields.
                binding.btnContunie.setOnSafeClickListener {
                    viewModel.adjustManager.continueRegisterTracked()
                    viewModel.updateAddress(
                        (addressType as AddressModel.EditAddress).address.addressId ?: "", currentAddress
                    )
                }
            }
            is AddressModel.AddAddress -> {
                // Builds the address from the form at tap time. Floor and apartment text is
                // converted with toInt, for example "12" gives 12 and empty text gives null. Any
                // missing location level is sent as an object with an empty id and a null name.
                binding.btnContunie.setOnSafeClickListener {
                    viewModel.adjustManager.continueRegisterTracked()

                    viewModel.saveAddress(
                        Address(
                            addressId = null,
                            addressName = binding.addressName.text,
                            addressDescription = binding.description.text,
                            buildingNo = binding.buildingNo.text,
                            apartmentNo = if (binding.apartmentNo.text.isNotEmpty()) binding.apartmentNo.text.toInt() else null,
                            floorNo = if (binding.floorNo.text.isNotEmpty()) binding.floorNo.text.toInt() else null,
                            city = City(currentAddress.city?.cityId ?: "", null),
                            neighbourhood = Neighbourhood(currentAddress.neighbourhood?.neighbourId ?: "", null),
                            street = Street(currentAddress.street?.streetId ?: "", null),
                            county = County(currentAddress.county?.countyId ?: "", null)
                        )
                    )
                }
            }
        }

        // Each field gets its own watcher type, and each watcher is given this fragment.
        binding.floorNo.editText.addTextChangedListener(IntegerTextWatcher(this))
        binding.apartmentNo.editText.addTextChangedListener(NumberTextWatcher(this))
        binding.buildingNo.editText.addTextChangedListener(NoteTextWatcher(this))
        binding.addressName.editText.addTextChangedListener(DetailTextWatcher(this))
        binding.description.editText.addTextChangedListener(TitleTextWatcher(this))

        logScreenView("Adres_Ekle_Sayfasi")

        // Caps set through setMaxLength: 3 characters for floor, apartment and building numbers,
        // so a floor can be at most 999, and 255 for name and description.
        binding.floorNo.setMaxLength(3)
        binding.apartmentNo.setMaxLength(3)
        binding.buildingNo.setMaxLength(3)
        binding.description.setMaxLength(255)
        binding.addressName.setMaxLength(255)

        // Only a true value leaves the screen. Null and false are ignored.
        viewModel.saveSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                findNavController().popBackStack()
            }
        }

        binding.btnContunie.reset()
        // Neighbourhood and street start disabled. The pick observers call reset on them once
        // their parent level has been chosen.
        binding.neighbourhood.disable()
        binding.street.disable()
    }
}
