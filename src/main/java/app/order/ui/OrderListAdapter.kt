/*
 * Shows a list of orders in a RecyclerView and picks one of three row layouts from each order's
 * status. getItemViewType turns the status into a type number, onCreateViewHolder inflates the
 * matching binding for that number, and onBindViewHolder fills in the text and attaches click
 * listeners. Active orders get cancel and detail buttons, canceled orders only a detail button,
 * and delivered orders reorder and detail buttons. List changes go through ListAdapter diffing
 * with OrderDiffCallback.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.order.model.Order
import app.ui.binding.CanceledOrderBinding
import app.ui.binding.DeliveredOrderBinding
import app.ui.binding.OutlineButtonsBinding
import com.talvario.ipragaz.features.order.domain.model.OrderStatus

/**
 * The three callbacks are kept for the adapter's lifetime and wrapped in click listeners at bind
 * time, so the adapter itself never acts on an order.
 */
class OrderListAdapter(
    private val onCancelOrder: (Order) -> Unit,
    private val onDetailOrder: (Order) -> Unit,
    private val onAgainOrder: (Order) -> Unit
) : ListAdapter<Order, RecyclerView.ViewHolder>(OrderDiffCallback()) {

    private class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
            return oldItem.orderId == newItem.orderId
        }
    }

    inner class ActiveOrderViewHolder(val binding: OutlineButtonsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            order: Order,
            onCancelOrder: (Order) -> Unit,
            onDetailOrder: (Order) -> Unit,
        ) {
            // Listeners are set again on every bind because holders are reused across positions,
            // and setting a new listener replaces the one for the previously shown order.
            binding.outlineButton.setOnClickListener(CancelOrderClickListener(order, onCancelOrder))

            binding.fillButton.setOnClickListener(OrderDetailClickListener(order, onDetailOrder))
            // The layout's fields get the status text, the store-and-date text and the products
            // sum.
            binding.subtitleText.text = order.orderStatusText
            binding.priceText.text = order.orderStoreAndDateText
            binding.titleText.text = order.orderProductsSum
        }
    }

    inner class CanceledOrderViewHolder(val binding: CanceledOrderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class DeliveredOrderViewHolder(val binding: DeliveredOrderBinding) : RecyclerView.ViewHolder(binding.root)

    // Preparing and in-progress orders share the active layout (types 0 and 3).
    override fun getItemViewType(position: Int): Int {
        /**
         * This when has no else branch, so it compiles only while it covers every OrderStatus
         * value, and a new status needs its own type number here.
         */
        return when (getItem(position).orderStatus) {
            OrderStatus.PREPARING -> 0
            OrderStatus.CANCELED -> 1
            OrderStatus.DELIVERED -> 2
            OrderStatus.IN_PROGRESS -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These numbers must match getItemViewType, so IN_PROGRESS gives 3, which builds an
        // ActiveOrderViewHolder. Any number it never returns reaches the else branch and throws.
        return when (viewType) {
            0 -> ActiveOrderViewHolder(OutlineButtonsBinding.inflate(inflater, parent as RecyclerView))
            1 -> {
                val binding = CanceledOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CanceledOrderViewHolder(binding)
            }

            2 -> {
                val binding = DeliveredOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DeliveredOrderViewHolder(binding)
            }

            3 -> ActiveOrderViewHolder(OutlineButtonsBinding.inflate(inflater, parent as RecyclerView))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // itemViewType is the value getItemViewType returned when this holder was created, so each
        // cast below matches the holder built in onCreateViewHolder.
        when (holder.itemViewType) {
            0 -> {
                (holder as ActiveOrderViewHolder).bind(data, onCancelOrder, onDetailOrder)
            }

            1 -> {
                val holder1 = holder as CanceledOrderViewHolder
                val binding = holder1.binding

                // Canceled rows offer only the detail action, with no cancel or reorder.
                binding.detailButton.setOnClickListener(OrderDetailClickListener(data, onDetailOrder))
                binding.statusText.text = data.orderStatusText
                binding.storeAndDateText.text = data.orderStoreAndDateText
                binding.productsSumText.text = data.orderProductsSum
            }

            2 -> {
                val holder1 = holder as DeliveredOrderViewHolder
                val binding = holder1.binding
                // Only delivered rows are wired to onAgainOrder.
                binding.reorderButton.setOnClickListener(ReorderClickListener(data, onAgainOrder))
                binding.detailButton.setOnClickListener(OrderDetailClickListener(data, onDetailOrder))
                binding.statusText.text = data.orderStatusText
                binding.storeAndDateText.text = data.orderStoreAndDateText
                binding.productsSumText.text = data.orderProductsSum
            }

            // In-progress orders bind exactly like preparing ones, through the shared active
            // holder.
            3 -> {
                (holder as ActiveOrderViewHolder).bind(data, onCancelOrder, onDetailOrder)
            }
        }
    }


}
