/*
 * Shows a two-page tabbed screen with a list page and a map page, both configured from the
 * navigation argument `screenName`. `onViewCreated` builds both child fragments with argument
 * bundles, sets the toolbar title, wires a ViewPager2 adapter to the TabLayout and logs each tab
 * selection through `StationTabVM`. The binding must exist before these steps run, and the tab
 * order set here is the order the selection listener assumes.
 */
package com.talvario.ipragaz.ui.stations.tab

import app.ui.slider.TabPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseViewModel
import com.talvario.ipragaz.ui.map.MapFragment
import com.talvario.ipragaz.ui.stations.stationlist.StationListFragment
import com.talvario.ipragaz.ui.stations.stationlist.StationScreenType
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import databinding.StationTabBinding
import model.TabItem

@AndroidEntryPoint
class StationTabFragment : HiltStationTabFragment<StationTabBinding, BaseViewModel>() {

    private val viewModel: StationTabVM by viewModels()
    private val navArgs: StationTabFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use inside `onViewCreated`, when the
     * fragment's arguments are in place; the same value feeds the title choice and both child
     * bundles.
     */
    private val stationName : String by lazy {
        navArgs.screenName
    }

    private lateinit var tabs: List<TabItem>
    private lateinit var mapFragment: MapFragment
    private lateinit var stationListFragment: StationListFragment

    companion object{
        const val DEFAULT_TAB = 0
    }

    override fun onViewCreated(view: View) {
        val binding = binding!!
        setupToolbarBackButton()

        mapFragment = MapFragment().apply {
            arguments = Bundle().apply {
                putString("station_map_name", "stationTab")
                putString("station_map_type", stationName)
            }
        }

        stationListFragment = StationListFragment().apply{
            arguments = Bundle().apply {
                putString("STATION_NAME", stationName)
            }
        }

        // With swiping turned off, pages change only when a tab is picked, because
        // `TabLayoutMediator` moves the pager to the selected tab.
        binding.pager.isUserInputEnabled = false

        // Only an exact match with the `DELIVERY` type gets the delivery title; any other screen
        // name falls through to the station title.
        when (stationName) {
            StationScreenType.DELIVERY.type -> {
                binding.toolbar.setTitleText("Teslimat Noktaları")
            }

            else -> {
                binding.toolbar.setTitleText("İstasyon Noktaları")
            }
        }


        // The list is page 0 and the map is page 1; the tab labels and the position switch in the
        // selection listener both depend on this order.
        tabs = listOf(
            TabItem("Liste", stationListFragment),
            TabItem("Harita", mapFragment)
        )

        val pagerAdapter = TabPagerAdapter(tabs, childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.pager.adapter = pagerAdapter

        // `attach()` needs the pager's adapter to be set first, otherwise `TabLayoutMediator`
        // throws an `IllegalStateException`, so this must stay after the adapter assignment.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()


        binding.tabLayout.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // A null tab or any position other than 0 or 1 logs nothing, and reselecting the
                // current tab logs nothing either.
                when (tab?.position) {
                    0 -> {
                        viewModel.logTabAction("Liste")
                    }

                    1 -> {
                        viewModel.logTabAction("Harita")
                    }
                }
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
            }


        })

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): StationTabBinding {
        return StationTabBinding.inflate(inflater, container, attachToParent)
    }


    override fun getViewModelClass(): BaseViewModel {
        return viewModel
    }
}
