/*
 * Shows one station, read from the fragment arguments, in a bottom sheet with its name, a
 * horizontal campaign list and a directions button. The host passes its tap handlers through
 * setOnClickCallbacks, and taps on a campaign or on the button are forwarded to them. Until that
 * call, both handlers do nothing.
 */
package com.talvario.ipragaz.ui.stations.stationbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.StationBottomSheetBinding
import booleans.orTrue
import app.campaign2.CampaignAdapter
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvario.ipragaz.utility.expand
import ui.fragment.RecyclerLayouts.setHorizontalLayout

class StationBottomSheetDialog: BottomSheetDialogFragment() {
    private lateinit var binding: StationBottomSheetBinding
    /**
     * Read once, on first use. It is null when the arguments lack this key, and the name then
     * shows as empty text.
     */
    private val station: Station? by lazy { arguments?.getParcelable(STATION_DIALOG_ARGS) }

    private val campaignAdapter by lazy {
        // A campaign without a station id reaches the detail handler as an empty string.
        CampaignAdapter { campaign ->
            onClickDetail(campaign.campaignStationId ?: "")
        }
    }

    private var onClickDetail: (String) -> Unit = {}
    private var onClickGetPath: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StationBottomSheetBinding.inflate(inflater)
        expand()
        return binding.root
    }

    fun setOnClickCallbacks(
        getPath: () -> Unit,
        detail: (String) -> Unit
    ) {
        // Each call replaces the earlier handlers.
        onClickDetail = detail
        onClickGetPath = getPath
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates has lost its listener, so it closes rather than drop a pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        with(binding) {
            rv.setHorizontalLayout()
            rv.adapter = campaignAdapter
            if (station?.hasStationDiscount.orTrue()) {
                // This is the only place that sets the list's visibility.
                rv.visibility = View.VISIBLE
                campaignAdapter.submitList(station?.campaigns)
            }
            btnGetPath.setOnSafeClickListener {
                onClickGetPath.invoke()
            }
            stationName.text = station?.stationName.orEmpty()
        }
    }

    companion object {
        const val STATION_DIALOG_ARGS = "STATION_DIALOG_ARGS"
    }
}
