/*
 * Shows basket campaigns in a ListAdapter whose rows are matched by campaignId. Each bind fills
 * the title and description from the campaign and hides the item's detail and remove views.
 */
package warnings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CampaignItemBinding2
import com.talvario.ipragaz.features.basket.domain.model.Campaign

/**
 * The basket's notices: campaigns the basket is close to, with their title and what is missing.
 */
class WarningCampaignAdapter : ListAdapter<Campaign, WarningCampaignAdapter.WarningViewHolder>(WarningDiffCallback()) {

    class WarningViewHolder(val binding: CampaignItemBinding2) : RecyclerView.ViewHolder(binding.root)

    class WarningDiffCallback : DiffUtil.ItemCallback<Campaign>() {
        override fun areItemsTheSame(oldItem: Campaign, newItem: Campaign) = oldItem.campaignId == newItem.campaignId

        /**
         * Uses whole-value equality, so any field change rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Campaign, newItem: Campaign) = oldItem == newItem
    }

    /**
     * Inflated with attachToRoot false, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarningViewHolder =
        WarningViewHolder(CampaignItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WarningViewHolder, position: Int) {
        val campaign = getItem(position)
        holder.binding.apply {
            tvPromotionTitle.text = campaign.campaignTitle
            tvPromotionDescription.text = campaign.campaignDetail
            // Hidden on every bind rather than once, so no row shows these two views, whatever the
            // layout's defaults.
            tvPromotionDetail.visibility = View.GONE
            tvRemove.visibility = View.GONE
        }
    }
}
