/*
 * Shows the campaign title and list and redraws the adapter in full when campaigns exist, or hides
 * the title, divider view and list on an empty list.
 */
package com.talvario.ipragaz.ui.delivery

import android.view.View
import com.talvario.ipragaz.features.basket.domain.model.Campaign

/**
 * Handles campaign list updates.
 */
class ObserveCampaignsHandler(private val fragment: DeliveryFragment) :
    (List<Campaign>) -> Unit {

    override fun invoke(value: List<Campaign>) {
        if (value.isNotEmpty()) {
            fragment.campaignAdapter.submitList(value)
            fragment.binding!!.tvCampaign.visibility = View.VISIBLE
            fragment.binding!!.rvCampaigns.visibility = View.VISIBLE
            fragment.campaignAdapter.notifyDataSetChanged()
        } else {
            fragment.binding!!.tvCampaign.visibility = View.GONE
            // view8 is only hidden here; the non-empty branch leaves its visibility as it was.
            fragment.binding!!.view8.visibility = View.GONE
            fragment.binding!!.rvCampaigns.visibility = View.GONE
        }
    }
}
