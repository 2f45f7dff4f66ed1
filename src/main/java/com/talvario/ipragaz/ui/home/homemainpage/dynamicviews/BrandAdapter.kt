/*
 * A ListAdapter that diffs the partner brand list and binds each brand into a campaign card
 * layout. The card shows the title and description with its action text hidden. A tap passes the
 * bound brand to the callback given at construction.
 */
package com.talvario.ipragaz.ui.home.homemainpage.dynamicviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.model.Brand
import app.ui.binding.CampaignItemBinding

/**
 * The partner brands of the home page, one card each; a tap hands the brand to the page.
 */
class BrandAdapter(private val onClickBrand: (Brand) -> Unit) :
    ListAdapter<Brand, BrandAdapter.BrandViewHolder>(BrandDiffCallback()) {

    /**
     * Rows match by brandId. The contents check uses equals, so any changed field redraws the row.
     */
    class BrandDiffCallback : DiffUtil.ItemCallback<Brand>() {
        override fun areItemsTheSame(oldItem: Brand, newItem: Brand) = oldItem.brandId == newItem.brandId
        override fun areContentsTheSame(oldItem: Brand, newItem: Brand) = oldItem == newItem
    }

    /**
     * The holder keeps its binding so binding reaches the views without looking them up again.
     */
    class BrandViewHolder(val binding: CampaignItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with attachToParent false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BrandViewHolder(CampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brand = getItem(position)
        with(holder.binding) {
            textViewTitle.text = brand.title
            textViewDetail.text = brand.description
            // Set on every bind, so a reused card never shows the action text.
            textViewAction.visibility = View.GONE
            // The listener is replaced on each bind, so a recycled card reports the brand it now
            // shows.
            root.setOnClickListener { onClickBrand(brand) }
        }
    }
}
