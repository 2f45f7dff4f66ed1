/*
 * Shows a bottom sheet with one list for picking a city, district, neighborhood or street,
 * depending on the open type passed as a navigation argument. onViewCreated sets the title, a
 * vertical layout and the matching adapter. It then asks the view model to load that list, passing
 * the parent id carried by the open type. Observers for all four view-model lists feed their
 * adapters, but only the adapter attached to the recycler shows rows. Tapping a row hands the item
 * back through setNavResult under one of the companion keys.
 */
package com.talvario.ipragaz.ui.onboard.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.onboard.args.CityAndDistrictSelectBottomSheetArgs
import app.onboard.args.GeneratedBottomSheetFragment
import app.onboard.listener.CityAdapter
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel
import com.talvario.ipragaz.utility.expand
import com.talvario.ipragaz.utility.setNavResult
import app.address.ui.StreetAdapter
import app.countylist.DistrictAdapter
import app.ui.binding.ListTextBinding
import neighborhood.NeighborhoodAdapter
import ui.fragment.RecyclerLayouts.setVerticalLayout

class CityAndDistrictSelectBottomSheet : GeneratedBottomSheetFragment() {
    private lateinit var binding : ListTextBinding
    private val viewModel : CityAndDistrictVM by viewModels()
    private val args : CityAndDistrictSelectBottomSheetArgs by navArgs()
    /**
     * Evaluated once, on first access, from the navigation arguments.
     */
    private val openType : CityAndDistrictModel by lazy {
        args.openType
    }
    /**
     * Built on first use. The click callback returns the tapped item under SELECTED_CITY, so the
     * caller must read the key that matches the open type it sent.
     */
    private val cityAdapter: CityAdapter by lazy {
        CityAdapter {
            setNavResult(SELECTED_CITY, it)
        }
    }

    private val districtAdapter: DistrictAdapter by lazy {
        DistrictAdapter {
            setNavResult(SELECTED_DISTRICT, it)
        }
    }

    private val neighborhoodAdapter: NeighborhoodAdapter by lazy {
        NeighborhoodAdapter {
            setNavResult(SELECTED_NEIGHBORHOOD, it)
        }
    }

    private val streetAdapter: StreetAdapter by lazy {
        StreetAdapter {
            setNavResult(SELECTED_STREET, it)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onViewCreated, which assumes the lateinit binding is set.
        binding = ListTextBinding.inflate(inflater)
        expand()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each branch sets the title, layout and adapter before starting the load, so results land
        // in an adapter that is already attached.
        when (openType) {
            is CityAndDistrictModel.CitySelect -> {
                binding.text.text = getString(R.string.select_city)
                binding.recyclerView.setVerticalLayout()
                binding.recyclerView.adapter = cityAdapter
                viewModel.getCities()
            }
            is CityAndDistrictModel.DistrictSelect -> {
                binding.text.text = getString(R.string.select_district)
                binding.recyclerView.setVerticalLayout()
                binding.recyclerView.adapter = districtAdapter
                // The explicit cast is needed because openType is a delegated property, and Kotlin
                // cannot smart-cast it after the is check.
                viewModel.getDistricsOfCity((openType as CityAndDistrictModel.DistrictSelect).cityId)
            }
            is CityAndDistrictModel.NeighborhoodSelect -> {
                binding.text.text = getString(R.string.select_neighborhood)
                binding.recyclerView.setVerticalLayout()
                binding.recyclerView.adapter = neighborhoodAdapter
                viewModel.getNeighborhood((openType as CityAndDistrictModel.NeighborhoodSelect).districtId)
            }
            is CityAndDistrictModel.StreetSelect -> {
                binding.text.text = getString(R.string.select_street)
                binding.recyclerView.setVerticalLayout()
                binding.recyclerView.adapter = streetAdapter
                viewModel.getStreets((openType as CityAndDistrictModel.StreetSelect).neighborhoodId)
            }
        }
        // Tied to viewLifecycleOwner, so observers are removed when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.cities.observe(viewLifecycleOwner, Observer {
          cityAdapter.submitList(it)
        })
        viewModel.counties.observe(viewLifecycleOwner, Observer {
            districtAdapter.submitList(it)
        })
        viewModel.neighbourhoods.observe(viewLifecycleOwner, Observer {
            neighborhoodAdapter.submitList(it)
        })
        viewModel.streets.observe(viewLifecycleOwner, Observer {
            streetAdapter.submitList(it)
        })
    }

    /**
     * Result keys shared with whichever screen reads the selection back.
     */
    companion object {
        const val SELECTED_CITY = "SELECTED_CITY"
        const val SELECTED_DISTRICT = "SELECTED_DISTRICT"
        const val SELECTED_NEIGHBORHOOD = "SELECTED_NEIGHBORHOOD"
        const val SELECTED_STREET = "SELECTED_STREET"
    }
}
