/*
 * Shows campaigns in a RecyclerView, one title and detail per row, and sends taps on a row's
 * action text to the callback given at construction. ListAdapter diffs each submitted list with
 * CampaignDiffCallback before it rebinds rows.
 */
package app.campaign2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CampaignItemBinding
import com.talvario.ipragaz.features.basket.domain.model.Campaign

class CampaignAdapter(
    private val onClickCampaign: (Campaign) -> Unit
) : ListAdapter<Campaign, CampaignAdapter.CampaignViewHolder>(CampaignDiffCallback()) {

    class CampaignViewHolder(
        val binding: CampaignItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class CampaignDiffCallback : DiffUtil.ItemCallback<Campaign>() {
        /**
         * Identity is full equality, so a campaign whose fields change counts as a different item
         * and is shown as removed and inserted, not updated.
         */
        override fun areItemsTheSame(oldItem: Campaign, newItem: Campaign): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Campaign, newItem: Campaign): Boolean =
            oldItem == newItem
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // Set again on every bind, so a recycled row reports the campaign it now shows.
            textViewAction.setOnClickListener {
                onClickCampaign.invoke(item)
            }
            textViewTitle.text = item.campaignTitle
            textViewDetail.text = item.campaignDetail
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        return CampaignViewHolder(
            CampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
