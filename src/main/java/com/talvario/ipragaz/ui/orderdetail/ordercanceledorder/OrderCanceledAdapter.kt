/*
 * Shows order products in a RecyclerView, with a quantity counter and a checkbox on each row. Each
 * minus or plus tap passes the new quantity to inCount, marks the holder as changed and recomputes
 * the row's price text locally. The checkbox listener gets the product, its holder and the other
 * three callbacks, so it can read the holder's changed flag.
 */
package com.talvario.ipragaz.ui.orderdetail.ordercanceledorder

import com.talvario.ipragaz.features.order.domain.model.name
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.basket.counter.BasketDecreaseListener
import app.basket.counter.BasketIncreaseListener
import app.orderdetail.dialog.OrderProductCheckListener
import com.talvario.ipragaz.features.order.domain.model.OrderProductModel
import com.talvario.ipragaz.utility.gone
import com.talvario.ipragaz.utility.visible
import app.ui.binding.ItemOrderCanceledBinding
import java.text.DecimalFormat

class OrderCanceledAdapter(
    private val onClickOrder: (OrderProductModel) -> Unit,
    private val inCount: (product: OrderProductModel, newQuantity: Int) -> Unit,
    private val isVisibilityButton: (product: OrderProductModel, isChecked: Boolean) -> Unit,
    private val onDeclineProduct: (product: OrderProductModel) -> Unit
) : ListAdapter<OrderProductModel, OrderCanceledAdapter.OrderCanceledViewHolder>(OrderProductDiffCallback()) {

    override fun onBindViewHolder(holder: OrderCanceledViewHolder, position: Int) {
        val product = getItem(position)
        holder.binding.apply {
            name.text = product.product.name

            price.text = product.totalPrice

            // The model's quantity is the baseline for the label and for both counter listeners.
            val originalAmount = product.quantity

            /** In App Count */

            with(counter) {
                binding.ivDelete.gone()

                val disableMinus = binding.ivDisableMinus
                val minus = binding.ivMinus
                // Resets the counter to this item's quantity before it is read, since holders are
                // reused across items.
                counter.count = originalAmount

                // With a quantity of 1, the disabled minus icon replaces the active one.
                if (originalAmount == 1 || counter.count == 1) {
                    minus.gone()
                    disableMinus.visible()
                } else {
                    minus.visible()
                    disableMinus.gone()
                }

                binding.tvCount.text = "$originalAmount adet"

                minus.setOnClickListener(
                    BasketDecreaseListener(originalAmount, counter) {
                            inCount.invoke(product, it)
                            holder.updateChanged(true)
                            // Shows one unit less than the model total, whatever the new count is.
                            // For example, a total of 30.0 and a base of 10.0 gives "20 TL". If
                            // totalPriceValue is null, the text becomes null.
                            val totalPrice = product.totalPriceValue?.minus(product.basePriceValue ?: 0.0)
                            // The pattern keeps at most two decimals, and the dots become commas,
                            // so 12.5 shows as "12,5 TL".
                            price.text = totalPrice?.let { value ->
                                DecimalFormat("#.## TL").format(value).toString().replace(".", ",")
                            }
                    }
                )
                binding.ivPlus.setOnClickListener(
                    BasketIncreaseListener(originalAmount, counter) {
                            inCount.invoke(product, it)
                            holder.updateChanged(true)
                            // Adjusts the total by the difference from the original quantity. For
                            // example, original 2, new 3, total 20.0 and base 10.0 gives 20 - (-1
                            // × 10) = 30, shown as "30 TL".
                            val totalPrice = product.totalPriceValue?.minus((originalAmount - it) * (product.basePriceValue ?: 0.0))
                            price.text = totalPrice?.let { value ->
                                DecimalFormat("#.## TL").format(value).toString()
                                    .replace(".", ",")
                            }
                })
            }

            checkBox.setOnCheckedChangeListener(
                OrderProductCheckListener(product, holder, onClickOrder, isVisibilityButton, onDeclineProduct)
            )
        }
    }

    /**
     * Both checks use equals, so a model whose data changed is treated as a removed item plus an
     * inserted one, not as an updated row.
     */
    class OrderProductDiffCallback : DiffUtil.ItemCallback<OrderProductModel>() {
        override fun areItemsTheSame(oldItem: OrderProductModel, newItem: OrderProductModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OrderProductModel, newItem: OrderProductModel): Boolean {
            return oldItem == newItem
        }
    }

    class OrderCanceledViewHolder(
        val binding: ItemOrderCanceledBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts false, is set by the counter listeners and is read through getChanged.
         */
        private var changed: Boolean = false

        fun updateChanged(value: Boolean) {
            changed = value
        }

        fun getChanged(): Boolean {
            return changed
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderCanceledViewHolder {
        // attachToParent is false because the RecyclerView attaches item views itself.
        val binding = ItemOrderCanceledBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderCanceledViewHolder(binding)
    }
}
