/*
 * Shows basket entries in a RecyclerView, one row per BasketProduct, and turns row taps and
 * counter actions into the four callbacks given to the constructor. Rows are diffed by product id
 * through BasketProductDiffCallback. For each row, onBindViewHolder fills in the first product
 * image, the name, the current price with an optional struck-through price, and the count. It
 * hides the plus button for items whose depozitProduct flag is true.
 */
package com.talvario.ipragaz.ui.adapter.basket

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.utility.loadImageWithCache
import util.BooleanUtils
import databinding.BasketProductItemBinding

class BasketProductAdapter (
    private val onDelete: (BasketProduct, Int) -> Unit,
    private val onIncrease: (BasketProduct, Int) -> Unit,
    private val onDecrease: (BasketProduct, Int) -> Unit,
    private val onClickProduct: (Product) -> Unit,
) : ListAdapter<BasketProduct, BasketProductAdapter.BasketProductProductViewHolder>(BasketProductDiffCallback()) {

    class BasketProductProductViewHolder(val binding: BasketProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    class BasketProductDiffCallback : DiffUtil.ItemCallback<BasketProduct>() {
        /**
         * Rows match by productId alone, so a new count or price for the same product is a content
         * change rather than a new row. Two entries whose product is null also count as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: BasketProduct, newItem: BasketProduct) =
            oldItem.product?.productId == newItem.product?.productId
        override fun areContentsTheSame(oldItem: BasketProduct, newItem: BasketProduct) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketProductProductViewHolder {
        val binding = BasketProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketProductProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BasketProductProductViewHolder, position: Int) {
        val basketProduct = getItem(position)
        val product = basketProduct.product
        val binding = holder.binding

        // Only the first image is loaded. A null or empty image list loads nothing, and a null
        // path is passed on as an empty string.
        product?.productImages?.let {
            if (it.isNotEmpty()) {
                loadImageWithCache(it[0].path ?: "", binding.ivProduct)
            }
        }

        binding.apply {
            basketProduct.let {
                val lastPrice = it.lastPrice ?: ""
                val lastCompPrice = it.price ?: ""
                // Null prices become empty strings before the comparison. Example: lastPrice "90"
                // and price "100" show 90, with 100 struck through beside it. Equal values show
                // one price and hide the struck-through view.
                if (lastPrice == lastCompPrice) {
                    tvPrice.text = lastCompPrice
                    tvDrawPrice.visibility = View.GONE
                } else {
                    tvPrice.text = lastPrice
                    tvDrawPrice.apply {
                        tvDrawPrice.text = lastCompPrice
                        visibility = View.VISIBLE
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
                // Both branches set the visibility because rows are recycled. Without the else
                // branch, a row reused from a deposit item would keep its plus button hidden.
                if (BooleanUtils.isTrue(it.depozitProduct)){
                    counter.binding.ivPlus.visibility = View.GONE
                } else {
                    counter.binding.ivPlus.visibility = View.VISIBLE
                }
            }

            tvProductName.text = product?.productName

            root.setOnSafeClickListener(ProductClick(basketProduct, onClickProduct))
            // Each callback gets this row's basketProduct and its entry number.
            counter.setCount(
                basketProduct.count,
                ProductQuantityChangeNoArg(onDelete, basketProduct),
                ProductQuantityChangeFirst(onIncrease, basketProduct),
                ProductQuantityChangeSecond(onDecrease, basketProduct),
            )
        }
    }
}
