/*
 * Lists basket campaigns in a RecyclerView, one holder type per row, with the layout chosen from
 * each campaign's flags. The adapter keeps two callbacks from its constructor and passes them to
 * the holder on every bind, so a row's taps report back the Campaign it shows. ListAdapter applies
 * list updates, comparing items with CampaignDiffCallback.
 */
package com.talvario.ipragaz.ui.adapter.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CampaignItemBinding2
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.utility.setOnSafeClickListener

/**
 * Neither callback is called by the adapter itself, only from listeners set on row views.
 */
class BasketCampaignAdapter(
    private val onClickCampaign: (Campaign) -> Unit,
    private val onClickRemove: (Campaign) -> Unit
) : ListAdapter<Campaign, RecyclerView.ViewHolder>(
    CampaignDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CampaignItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketCampaignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever builds BasketCampaignViewHolder,
        // whatever the viewType.
        val viewHolder = holder as BasketCampaignViewHolder

        viewHolder.onBind(
            item = item,
            onClickCampaign = onClickCampaign,
            onClickRemove = onClickRemove,
        )
    }

    class BasketCampaignViewHolder(
        val binding: CampaignItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            item: Campaign,
            onClickCampaign: (Campaign) -> Unit,
            onClickRemove: (Campaign) -> Unit,
        ) {
            val isCoupon: Boolean = item.isCoupon
            val campaignDetail = item.campaignDetail
            val campaignTitle = item.campaignTitle

            with(binding) {
                // Branches are tried in order, so a coupon takes the first branch even when
                // isAvailable is also true; for example isCoupon true with isAvailable false still
                // shows the texts.
                when {
                    isCoupon -> {
                        ivPromotion.visibility = View.VISIBLE
                        tvPromotionDetail.visibility = View.VISIBLE

                        tvPromotionTitle.text = campaignTitle
                        tvPromotionDescription.text = campaignDetail
                        // Delivery coupons hide the remove action, but the remove listener below
                        // is still set.
                        if (item.isDelivery) {
                            tvRemove.visibility = View.GONE
                        } else {
                            tvRemove.visibility = View.VISIBLE
                        }
                        tvRemove.setOnSafeClickListener { onClickRemove.invoke(item) }
                        tvPromotionDetail.setOnSafeClickListener {
                            onClickCampaign.invoke(item)
                        }
                    }

                    // Non-coupon available campaigns show the image and texts; this branch does
                    // not change the detail or remove views' visibility.
                    item.isAvailable -> {
                        ivPromotion.visibility = View.VISIBLE

                        tvPromotionTitle.text = campaignTitle
                        tvPromotionDescription.text = campaignDetail
                        tvPromotionDetail.setOnSafeClickListener {
                            onClickCampaign.invoke(item)
                        }
                    }

                    else -> {
                        // Only the image is hidden here; texts and listeners are not set in this
                        // branch.
                        ivPromotion.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Both checks use Campaign equality, so any difference makes DiffUtil treat the entry as a
     * different item, while equal entries are left unchanged.
     */
    class CampaignDiffCallback : DiffUtil.ItemCallback<Campaign>() {
        override fun areItemsTheSame(oldItem: Campaign, newItem: Campaign): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Campaign, newItem: Campaign): Boolean {
            return oldItem == newItem
        }
    }
}
