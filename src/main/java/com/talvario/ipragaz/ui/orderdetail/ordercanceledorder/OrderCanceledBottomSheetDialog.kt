/*
 * Shows the order's products, read from the fragment arguments, in a bottom sheet list and lets
 * the user pick which products and quantities to cancel. The adapter reports checks, quantity
 * changes, selections and removals through callbacks that all edit the shared
 * orderProductsCanceled list. Each selection rebinds the cancel button either to the full-cancel
 * callback, which takes no arguments, or to the partial-cancel callback, which receives the
 * selected list. The caller must set onClickOrderFullCanceled and the partial listener before the
 * button is clicked, because both are lateinit and throw when unset.
 */
package com.talvario.ipragaz.ui.orderdetail.ordercanceledorder

import com.talvario.ipragaz.features.order.domain.model.id
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.orderdetail.dialog.HiltBottomSheetDialogBase
import com.talvario.ipragaz.features.order.domain.model.OrderProductModel
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.expand
import databinding.OrderCanceledBinding
import app.ui.intOrZero
import ui.fragment.RecyclerLayouts.setVerticalLayout

class OrderCanceledBottomSheetDialog : HiltBottomSheetDialogBase() {
    companion object {
        const val ORDER_CANCELED_DIALOG_ARGS = "ORDER_CANCELED_DIALOG_ARGS"
    }

    private val viewModel: OrderCanceledBottomSheetVM by viewModels()
    private lateinit var binding: OrderCanceledBinding
    /**
     * Invoked with no arguments when the whole order is cancelled; the button handlers set in
     * onViewCreated and onProductSelected call it directly.
     */
    lateinit var onClickOrderFullCanceled: () -> Unit
    private val orderProductsFullCanceled =
        arrayListOf<OrderProductModel>()
    private val orderProductsCanceled = arrayListOf<OrderProductModel>()
    private lateinit var onClickOrderPartialCanceled: (ArrayList<OrderProductModel>) -> Unit
    private var orderQuantity = false
    private var orderQuantity2 = false
    private var productsModel: OrderProductModel? = null
    /**
     * Read from the arguments only once, on first access; it is null when the dialog was created
     * without arguments.
     */
    private val orderCanceled by lazy {
        arguments?.getParcelableArrayList<OrderProductModel>(ORDER_CANCELED_DIALOG_ARGS)
    }

    /**
     * Clearing here drops any products that were selected before the listener was registered.
     */
    fun setOnClickOrderPartialCanceled(listener: (ArrayList<OrderProductModel>) -> Unit) {
        onClickOrderPartialCanceled = listener
        orderProductsCanceled.clear()
    }

    private fun updateCanceledQuantity(
        model: OrderProductModel,
        quantity: Int,
    ) {
        // When the list is empty, the model itself is added with the new quantity; otherwise the
        // model and any existing entry are updated, and a product not yet listed is not added.
        if (orderProductsCanceled.isNotEmpty()) {
            model.quantity = quantity
            orderProductsCanceled.firstOrNull { it.product.id == model.product.id }?.quantity =
                quantity
        } else {
            model.quantity = quantity
            orderProductsCanceled.add(model)
        }
    }

    private fun onPartialCheckChanged(model: OrderProductModel, isChecked: Boolean) {
        if (isChecked) {
            if (orderProductsCanceled.isNotEmpty()) {
                // Only add the product if it is not already selected
                if (orderProductsCanceled.none { it.product.id == model.product.id }) {
                    orderProductsCanceled.add(model)
                }
            } else {
                orderProductsCanceled.add(model)
            }
            // This replaces the previous button handler, and only checking a product does so.
            // Unchecking leaves whatever handler was bound last.
            binding.btnOrderCanceled.setOnSafeClickListener {
                if (orderProductsCanceled.isNotEmpty()) {
                    onClickOrderPartialCanceled.invoke(orderProductsCanceled)
                    dismiss()
                }
            }
        }
    }

    // Switches the cancel button between full and partial cancellation depending on
    // whether every product is selected with its original quantity
    private fun onProductSelected(productsModel: OrderProductModel) {
        // With one product, or none, every selection takes the full-cancel branch below.
        if (orderCanceled?.size.intOrZero() > 1) {
            val orderProductModel = orderProductsCanceled.firstOrNull {
                productsModel.product.id == it.product.id
            }
            // Example: a product not yet listed gives a null quantity, which differs from its
            // quantity of 2, so it is added if checked. The same object already listed has an
            // equal quantity, so it is not added twice.
            val isSelected = if (orderProductModel?.quantity != productsModel.quantity) {
                productsModel.isChecked == true
            } else false

            if (isSelected) {
                orderProductsCanceled.add(productsModel)
            }

            // True only when every listed product keeps its original quantity.
            orderQuantity2 = orderProductsCanceled.all {
                orderCanceled?.firstOrNull { order ->
                    it.product.id == order.product.id
                }?.originalQuantity == it.quantity
            }

            // Unlike orderQuantity2, this checks only the product that was just selected.
            orderQuantity = orderCanceled?.firstOrNull {
                productsModel.product.id == it.product.id
            }?.originalQuantity == productsModel.quantity


            // Example: an order of 2 products, both listed at their original quantities, rebinds
            // the button to full cancellation.
            if (orderCanceled?.size == orderProductsCanceled.size && orderQuantity && orderQuantity2) {
                if (productsModel.isChecked == true) {
                    orderProductsFullCanceled.add(productsModel)
                }
                // Cancels the whole order, once a product has been stored in this.productsModel.
                binding.btnOrderCanceled.setOnSafeClickListener {
                    if (this.productsModel != null){
                        onClickOrderFullCanceled.invoke()
                        dismiss()
                        orderProductsFullCanceled.clear()
                    }
                }
                this.productsModel = productsModel
            } else {
                binding.btnOrderCanceled.setOnSafeClickListener {
                    if (orderProductsCanceled.isNotEmpty()) {
                        onClickOrderPartialCanceled.invoke(orderProductsCanceled)
                        dismiss()
                    }
                }
            }
        } else {
            // Reached when the order has at most one product, so any selection cancels the whole
            // order.
            orderProductsFullCanceled.add(productsModel)
            binding.btnOrderCanceled.setOnSafeClickListener {
                if (this.productsModel != null){
                    onClickOrderFullCanceled.invoke()
                    dismiss()
                    orderProductsFullCanceled.clear()
                    }
            }
            this.productsModel = productsModel
        }
    }

    private val adapter: OrderCanceledAdapter by lazy {
        OrderCanceledAdapter(
            ::onProductSelected,
            ::updateCanceledQuantity,
            ::onPartialCheckChanged
        ) {
            // Removal callback from the adapter. ArrayList.remove drops the first element equal to
            // the given model.
            orderProductsCanceled.remove(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderCanceledBinding.inflate(inflater)
        expand()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.apply {
            // Passes the possibly null argument list to the adapter before it is attached to the
            // RecyclerView.
            submitList(orderCanceled)
            notifyDataSetChanged()
        }
        binding.rvOrder.adapter = adapter
        binding.rvOrder.setVerticalLayout()
        // Until a product is selected, the button cancels the whole order.
        binding.btnOrderCanceled.setOnSafeClickListener {
            onClickOrderFullCanceled.invoke()
            dismiss()
        }
        binding.btnGiveUp.setOnSafeClickListener {
            dismiss()
        }
    }
}
