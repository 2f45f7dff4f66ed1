/*
 * Shows the products of an order as RecyclerView rows, one row per OrderProductModel. ListAdapter
 * compares each submitted list using OrderProductDiffCallback. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder fills that row's name, prices, quantity, campaign and image from
 * the item.
 */
package app.orderlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemOrderProductBinding
import com.talvario.ipragaz.features.order.domain.model.OrderProductModel
import com.talvario.utility.loadImageWithCache

class OrderProductAdapter : ListAdapter<OrderProductModel, OrderProductAdapter.OrderProductViewHolder>(OrderProductDiffCallback()) {

    class OrderProductDiffCallback : DiffUtil.ItemCallback<OrderProductModel>() {
        /**
         * Identity and content both use full equality, so a change in any field turns an item into
         * a removal plus an insertion instead of an in-place update.
         */
        override fun areItemsTheSame(oldItem: OrderProductModel, newItem: OrderProductModel): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: OrderProductModel, newItem: OrderProductModel): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val binding = ItemOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            productNameText.text = item.product.productName
            basePriceText.text = item.basePrice
            // A quantity of 3 is shown as "3 Adet".
            quantityText.text = "${item.quantity} Adet"
            totalPriceText.text = item.totalPrice
            val productImageResourceId = item.product.productImagePath
            
            // Holders are recycled, so the campaign row is made visible again on every bind and
            // hidden only when campaignValue is empty.
            linearCampaign.isVisible = true
            if (item.campaignValue.isNotEmpty())
                campaignText.text = item.campaignValue
            else
                linearCampaign.isVisible = false

            loadImageWithCache(productImageResourceId, ivProduct)
        }
    }

    /**
     * The holder keeps the binding so that onBindViewHolder can reach the row's views directly.
     */
    class OrderProductViewHolder(val binding: ItemOrderProductBinding) :
        RecyclerView.ViewHolder(binding.root)
}
