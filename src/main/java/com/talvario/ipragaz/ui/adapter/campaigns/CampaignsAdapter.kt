/*
 * Binds campaigns to the rows of a RecyclerView: title, end date, short description, slider image,
 * a status line and a nested horizontal list of tickets. Each row holder owns its own
 * TicketAdapter, which is created on first use and refilled on every bind. Rows are compared by
 * full equality. Tapping a row passes the bound CampaignModel to the click callback.
 */
package com.talvario.ipragaz.ui.adapter.campaigns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel
import databinding.CampaignItemBinding
import ui.fragment.RecyclerLayouts.setHorizontalLayout
import ticket.TicketAdapter
import com.talvario.ipragaz.utility.bindText
import com.talvario.ipragaz.utility.setTextColorRes

/**
 * Adapter class responsible for displaying a list of campaigns in a RecyclerView.
 *
 * This adapter uses `ListAdapter` for efficient updates via `DiffUtil`.
 *
 * @property onClickCampaign A lambda function intending to handle click events on a campaign item.
 *                           It accepts a `CampaignModel` as a parameter.
 *
 * Example usage:
 * ```
 * val adapter = CampaignsAdapter { campaignModel ->
 *     // Handle click event
 * }
 * recyclerView.adapter = adapter
 * adapter.submitList(campaignsList)
 * ```
 */
class CampaignsAdapter(private val onClickCampaign: (CampaignModel) -> Unit) :
    ListAdapter<CampaignModel, CampaignsAdapter.CampaignsViewHolder>(CampaignDiffCallback()) {

    class CampaignsViewHolder(val binding: CampaignItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created lazily for each holder and kept across binds, so a recycled row reuses the same
         * ticket adapter instead of building a new one.
         */
        val ticketAdapter by lazy {
            TicketAdapter()
        }
    }

    class CampaignDiffCallback : DiffUtil.ItemCallback<CampaignModel>() {
        /**
         * Both identity and contents use equals, so any changed field makes DiffUtil treat the
         * campaign as a removed item plus a new one rather than an updated row.
         */
        override fun areItemsTheSame(oldItem: CampaignModel, newItem: CampaignModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CampaignModel, newItem: CampaignModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CampaignsViewHolder {
        val binding =
            CampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CampaignsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CampaignsViewHolder, position: Int) {
        holder.binding.apply {
            val itemCampaign = getItem(position)
            // The listener captures the item read at bind time, so a tap reports the campaign this
            // row was last bound to.
            root.setOnClickListener { onClickCampaign(itemCampaign) }
            tvDescription.bindText(itemCampaign.shortDescription)
            title.text = itemCampaign.title
            endDate.text = itemCampaign.endDate
            // The ticket list is shown only when the campaign has tickets. The adapter and the
            // horizontal layout are assigned again on each bind.
            if (itemCampaign.tickets.isNotEmpty()) {
                rvTickets.visibility = View.VISIBLE
                holder.ticketAdapter.submitList(itemCampaign.tickets)
                rvTickets.adapter = holder.ticketAdapter
                rvTickets.setHorizontalLayout()
            } else {
                rvTickets.visibility = View.GONE
            }
            itemCampaign.slider?.let {
                ivCampaign.setContent(it)
            }
            itemCampaign.apply {
                // Only an explicit false shows the calendar icon with pointEndDate in the main
                // text colour. Both true and null show the yellow star with the gold campaign
                // string.
                if (isJoined == false) {
                    tvType.setTextColorRes(R.color.mainTextColor)
                    tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar, 0, 0, 0)
                    tvType.text = pointEndDate
                } else {
                    tvType.setTextColorRes(R.color.colorPrimaryYellow)
                    tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0)
                    tvType.setText(R.string.gold_campaign)
                }
            }
        }
    }
}
