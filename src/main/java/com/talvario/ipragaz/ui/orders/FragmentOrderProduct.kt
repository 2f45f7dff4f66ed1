/*
 * Shows the user's past orders in a vertical list and connects each row's cancel, detail and
 * reorder actions to the view model and navigation. Orders are reloaded on every resume and again
 * after a successful cancel. A successful reorder slides to the tab screen instead. Each row
 * action also sends a click tracking event.
 */
package com.talvario.ipragaz.ui.orders

import app.order.ui.OrderListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.order.domain.model.OrderScreenType
import com.talvario.ipragaz.utility.navigateWithSlideAnimation
import com.talvario.ipragaz.utility.setupToolbarBackButton
import app.ui.binding.RecyclerPanelBinding
import util.isTrue
import com.talvario.ipragaz.features.order.domain.model.type
import navigation.InjectedFragment
import navigation.OrderToTabActionArgs
import ui.fragment.RecyclerLayouts.setVerticalLayout

class FragmentOrderProduct : InjectedFragment<RecyclerPanelBinding, OrderVM>() {
    /**
     * The adapter is created on first access, which happens in onViewCreated when it is attached
     * to the list. Its callbacks therefore run only for a fragment with a view.
     */
    private val orderAdapter: OrderListAdapter by lazy {
        OrderListAdapter(
            onCancelOrder = { order -> 
                viewModel.fullCancel(order.orderId.orEmpty())
                viewModel.trackOrdersClick("Siparişi iptal et")
            },
            onDetailOrder = { order ->
                viewModel.trackOrdersClick("Siparişi detayı")
                findNavController().navigate(
                    R.id.action_order_to_tab_main,
                    // Arguments for the order detail screen
                    Bundle().apply {
                        // A null orderId throws here, while cancel and reorder fall back to an
                        // empty string instead.
                        putString(
                            "orderId",
                            requireNotNull(order.orderId) {
                                "Argument \"orderId\" is marked as non-null but was passed a null value."
                            }
                        )
                        // The ORDER_DETAIL type string is passed under "screenType" together with
                        // the id.
                        putString("screenType", OrderScreenType.ORDER_DETAIL.type)
                    }
                )
            },
            onAgainOrder = { order ->
                viewModel.addReorder(order.orderId.orEmpty())
                viewModel.trackOrdersClick("Siparişi tekrarla")
            }
        )
    }

    private val viewModel: OrderVM by viewModels()

    override fun getViewModelClass(): OrderVM = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): RecyclerPanelBinding = RecyclerPanelBinding.inflate(inflater, container, attachToParent)

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the fragment comes back to the foreground,
        // for example when the user returns from the detail screen.
        viewModel.getOrders()
    }

    override fun onViewCreated(view: View) {
        setupToolbarBackButton()

        viewModel.adjustManager.adjustOrderList()
        binding!!.recyclerView.setVerticalLayout()
        binding!!.recyclerView.adapter = orderAdapter

        viewModel.orders.observe(viewLifecycleOwner) { orders ->
            orderAdapter.submitList(orders)
        }

        viewModel.fullCancelDone.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess.isTrue()) {
                // Only a successful cancel triggers a reload, so the list picks up the cancelled
                // order's new state.
                viewModel.getOrders()
            }
        }

        viewModel.reorderDone.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                // On success, the user leaves this list for the tab screen.
                navigateWithSlideAnimation(
                    OrderToTabActionArgs(), true
                )
            }
        }

        // The screen view is logged once per view creation, not on every resume.
        logScreenView("Gecmis_Siparislerim_Sayfasi")
    }
}
