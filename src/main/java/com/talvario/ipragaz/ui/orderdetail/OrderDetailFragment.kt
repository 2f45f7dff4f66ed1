/*
 * Shows one order's details on a screen reached either as a plain order detail or right after
 * checkout, chosen by the "screenType" argument. The order is requested from the view model with
 * the "orderId" argument, and each order it emits fills the text fields, the product list, the fee
 * row and the views tied to its status. On the checkout screen a preparing order also logs
 * purchase analytics and asks for an in-app review. Cancelling goes through a bottom sheet built
 * when a preparing order arrives, and the view model's cancel result then drives navigation away
 * from the screen.
 */
package com.talvario.ipragaz.ui.orderdetail

import app.orderlist.ui.OrderProductAdapter
import app.analytics.FirebaseAnalyticsHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import base.BackPressedCallback
import ui.base.HiltBaseFragment
import com.adjust.sdk.AdjustEvent
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.order.data.remote.model.request.CancellationRequestEntryInput
import com.talvario.ipragaz.features.order.data.remote.model.request.PartialCancelRequest
import com.talvario.ipragaz.features.order.domain.model.OrderScreenType
import com.talvario.ipragaz.features.order.domain.model.TotalServiceFeePriceOrder
import com.talvario.ipragaz.features.order.domain.model.TotalShippingPriceOrder
import com.talvario.ipragaz.managers.obsalio.events.IpragazPurchase
import com.talvario.ipragaz.ui.orderdetail.ordercanceledorder.OrderCanceledBottomSheetDialog
import com.talvario.ipragaz.ui.orders.OrderVM
import com.talvario.ipragaz.utility.setOnSafeClickListener
import com.talvario.ipragaz.utility.setupToolbarBackButton
import com.talvario.ipragaz.utility.showInfoDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogContent
import ui.fragment.PermissionRequester
import ui.fragment.RecyclerLayouts.setVerticalLayout
import java.util.Locale
import layouts.OrderDetailBinding
import app.order.model.Order
import com.talvario.ipragaz.features.order.domain.model.OrderStatus
import com.talvario.ipragaz.features.order.domain.model.type
import app.ui.ReviewFlowListener
import app.ui.nullToZero

@AndroidEntryPoint
class OrderDetailFragment : HiltBaseFragment<OrderDetailBinding, OrderVM>() {
    private val viewModelDelegate by viewModels<OrderVM>()

    private val vm: OrderVM get() = viewModelDelegate

    override fun getViewModelClass(): OrderVM = vm

    /**
     * Read once, on first use; a missing argument is sent to the view model as an empty id.
     */
    private val orderId: String? by lazy { arguments?.getString("orderId") }

    private val screenType: String? by lazy { arguments?.getString("screenType") }

    private val orderProductsAdapter by lazy { OrderProductAdapter() }

    /**
     * Created only when a preparing order is shown, and replaced on every later emission;
     * onClickCancelOrder needs it set, and only that branch wires the cancel button.
     */
    private lateinit var orderCanceledBottomSheetDialog: OrderCanceledBottomSheetDialog

    /**
     * A new requester is made each time the view is created.
     */
    internal lateinit var fragmentHelper: PermissionRequester

    /**
     * Keeps the last non-null product list of the order; the purchase event takes its ids from
     * here, not from orderProducts.
     */
    private var products: List<Product> = emptyList()

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is only assigned on the checkout screen, so on the plain detail screen it
        // was never set and must not be touched.
        if (this::backPressedCallback.isInitialized) {
            backPressedCallback.remove()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?, b: Boolean,
    ): OrderDetailBinding = OrderDetailBinding.inflate(inflater, container, b)

    override fun onViewCreated(view: View) {
        val binding = binding!!
        // The request starts before the observers below are attached; the LiveData hands its
        // latest value to each observer once it is added.
        vm.getDetailOrder(orderId.orEmpty())

        binding.toolbar.setRightIcon(R.drawable.ic_delete_icon)

        fragmentHelper = PermissionRequester(this)

        binding.recyclerView.adapter = orderProductsAdapter

        binding.recyclerView.setVerticalLayout()

        // Runs for every order the view model emits, so each branch sets the views again rather
        // than assuming a fresh layout.
        vm.orderDetail.observe(viewLifecycleOwner) { order ->
            order.product?.let { products = it }
            setDeliveryFee(
                shippingPrice = order.totalShippingPrice,
                serviceFeePrice = order.totalServiceFeePrice
            )
            binding.tvOrderId.text = order.orderId
            binding.tvDeliveryName.text = order.deliveryName
            binding.tvOrderDate.text = order.orderDate
            binding.tvAddress.text = order.formattedAddress
            binding.tvPayType.text = order.payType
            binding.tvOrderNote.text = order.orderNote
            binding.tvProductsSum.text = order.orderProductsSum
            binding.tvWarning.text = order.warning
            binding.tvOrderMessage.text = "${order.userName.orEmpty()}, " +
                    "siparişini ${order.deliveryName.orEmpty() + " "}tarafına ilettik."
            orderProductsAdapter.submitList(order.orderProducts)
            // The tap handler is set only when both coordinates are present; the geo URI then
            // centres on the point at zoom 10 and queries the same point.
            if (order.latitude != null && order.longitude != null) {
                binding.tvDeliveryPoint.setOnSafeClickListener {
                    val latitude = order.latitude.nullToZero()
                    val longitude = order.longitude.nullToZero()
                    val gmmIntentUri = String.format(
                        Locale.ENGLISH,
                        "geo:%f,%f?z=%d&q=%f,%f (%s)",
                        latitude, longitude, 10, latitude, longitude, android.R.attr.label
                    )
                    requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri)))
                }
            }
            // Only this branch ever makes the call button visible; an order that is not special
            // leaves it as the layout has it.
            if (order.isSpecialOrder == true) {
                binding.btnCallDealer.isVisible = true
                binding.btnCallDealer.setOnClickListener(OrderDetailCallPermissionListener(this, order))
            }
            // Statuses other than these four leave the cancel button and the confirmation views
            // untouched.
            when (order.orderStatus) {
                OrderStatus.IN_PROGRESS -> {
                    showOrderConfirmation(order)
                    binding.btnCancelOrder.isVisible = false
                }
                OrderStatus.PREPARING -> {
                    // Purchase tracking and the review prompt run only on the checkout screen, so
                    // opening a preparing order from the order list logs no sale.
                    if (screenType == OrderScreenType.DELIVERY_AND_PAYMENT.type) {
                        val price = order.orderProductsSum
                        val transactionId = order.orderId
                        vm.uxCamManager.logEventPurchase(
                            price = price,
                            transactionId = transactionId,
                            orderModel = order,
                        )
                        // Each order line becomes one analytics item bundle with name, id and
                        // quantity, plus a price when its price text parses.
                        val items = order.orderProducts?.map { model ->
                            var itemPrice = model.basePrice
                            // When the text of basePriceValue differs from basePrice, that text is
                            // used, so the price sent is taken from basePriceValue either way.
                            if (model.basePriceValue.toString() != itemPrice) {
                                itemPrice = model.basePriceValue.toString()
                            }
                            Bundle().apply {
                                putString("item_name", model.product.productName)
                                putString("item_id", model.product.productId)
                                putLong("quantity", model.quantity.toLong())
                                itemPrice.replace("₺", "").replace(".", "").replace(",", ".")
                                    .toDoubleOrNull()?.let { putDouble("price", it) }
                            }
                        }?.toTypedArray()
                        // Label and currency are fixed; the transaction id and value come from the
                        // order.
                        val bundle = bundleOf("label" to "Teslimat ve ödeme", "currency" to "TRY")
                        bundle.putString("transaction_id", transactionId)
                        // Turkish money text is turned into a number: "₺1.234,50" loses the
                        // symbol, then the thousands dot, then the comma becomes a point, giving
                        // 1234.5. Text that still does not parse leaves the value key out.
                        price.orEmpty().replace("₺", "").replace(".", "").replace(",", ".")
                            .toDoubleOrNull()?.let { bundle.putDouble("value", it) }
                        bundle.putParcelableArray("items", items)
                        FirebaseAnalyticsHolder.getInstance().logEvent(bundle, "purchase")
                        val purchase = IpragazPurchase()
                        purchase.setItemIds(products.map { it.productId })
                        Obsalio.sendEvent(purchase)
                        val hostActivity = requireActivity()
                        val reviewManager = ReviewManagerFactory.create(hostActivity)
                        // The review flow's result is handed to ReviewFlowListener together with
                        // the same manager and activity.
                        reviewManager.requestReviewFlow()
                            .addOnCompleteListener(ReviewFlowListener(reviewManager, hostActivity))
                    }
                    binding.btnCancelOrder.isVisible = true
                    showOrderConfirmation(order)
                    // Only lines with a quantity above zero go to the cancel sheet; if none do, or
                    // the list is null, every order line is passed instead, and an absent list
                    // gives an empty one.
                    val orderCanceledList = order.orderProducts?.filter { it.quantity > UNSET_CODE }
                    orderCanceledBottomSheetDialog = OrderCanceledBottomSheetDialog()
                    orderCanceledBottomSheetDialog.arguments = Bundle().apply {
                        putParcelableArrayList(
                            "ORDER_CANCELED_DIALOG_ARGS",
                            ArrayList(
                                if (orderCanceledList.isNullOrEmpty()) order.orderProducts.orEmpty()
                                else orderCanceledList
                            )
                        )
                    }
                    // The listener is set again on each emission and calls onClickCancelOrder,
                    // which reads whichever sheet was built last.
                    binding.btnCancelOrder.setOnClickListener { onClickCancelOrder() }
                }
                // A canceled order shows the canceled block and hides the confirmation box, even
                // if an earlier emission had shown it.
                OrderStatus.CANCELED -> {
                    binding.llCanceled.isVisible = true
                    binding.llOrderConfirmation.isVisible = false
                    binding.btnCancelOrder.isVisible = false
                }
                OrderStatus.DELIVERED -> binding.btnCancelOrder.isVisible = false
                else -> {}
            }
        }

        // A screenType matching neither value leaves the toolbar as it was set above.
        when (screenType) {
            OrderScreenType.ORDER_DETAIL.type -> {
                binding.toolbar.apply {
                    setTitleText(getString(R.string.title_order_detail))
                    trackScreen("Siparis_Detayi_Sayfasi")
                    setRightIcon(R.drawable.ic_delete_icon)
                    // Closing from the plain order detail just returns to the previous screen.
                    setRightClickListener { Navigation.findNavController(this).popBackStack() }
                }
                setupToolbarBackButton()
            }
            OrderScreenType.DELIVERY_AND_PAYMENT.type -> {
                binding.toolbar.apply {
                    trackScreen("Siparisin_Alindi_Sayfasi")
                    setTitleText(getString(R.string.title_delivery_payment_detail))
                    vm.adjustManager.postEvent(AdjustEvent("ip3cl2"))
                    setRightIcon(R.drawable.ic_delete_icon)
                    // On the checkout screen system back is handled by this callback, registered
                    // against the view's lifecycle.
                    backPressedCallback = BackPressedCallback(this@OrderDetailFragment)
                    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
                    setRightClickListener {
                        // Closing opens the products screen and removes the checkout detail from
                        // the back stack (inclusive), so back from products cannot return to it.
                        findNavController().navigate(
                            R.id.products, bundleOf(), navOptions {
                                popUpTo(R.id.delivery_payment_detail_fragment) {
                                    inclusive = true
                                    saveState = false
                                }
                                restoreState = false
                                launchSingleTop = false
                                anim {
                                    enter = R.anim.slide_in_right
                                    popEnter = R.anim.slide_in_left
                                    exit = R.anim.slide_out_left
                                    popExit = R.anim.slide_out_right
                                }
                            }
                        )
                    }
                }
                binding.linearOrder.isVisible = true
            }
        }

        // After a full cancel each screen leaves the same way its close icon does.
        vm.fullCancelDone.observe(viewLifecycleOwner) {
            if (it == true) {
                when (screenType) {
                    OrderScreenType.ORDER_DETAIL.type -> findNavController().popBackStack()
                    OrderScreenType.DELIVERY_AND_PAYMENT.type -> {
                        findNavController().navigate(R.id.products, bundleOf(), navOptions {
                            popUpTo(R.id.delivery_payment_detail_fragment) {
                                inclusive = true
                                saveState = false
                            }
                            restoreState = false
                            launchSingleTop = false
                            anim {
                                enter = R.anim.slide_in_right
                                popEnter = R.anim.slide_in_left
                                exit = R.anim.slide_out_left
                                popExit = R.anim.slide_out_right
                            }
                        })
                    }
                }
            }
        }

        // Once the detail has loaded, the delivery point link appears and the warning block and
        // binding.view are hidden.
        vm.detailLoaded.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.tvDeliveryPoint.isVisible = true
                binding.clWarning.isVisible = false
                binding.view.isVisible = false
            }
        }
    }

    /**
     * The box is shown only when both title and detail are non-empty; otherwise it is left as it
     * was, since nothing here hides it.
     */
    private fun showOrderConfirmation(order: Order) {
        val binding = binding!!
        val confirmationModel = order.orderConfirmationModel
        val isVisiable = !confirmationModel?.detail.isNullOrEmpty() && confirmationModel?.title.isNullOrEmpty().not()
        if (isVisiable) {
            binding.llOrderConfirmation.isVisible = true
            binding.tvConfirmationTitle.text = confirmationModel?.title.orEmpty() + "\uD83E\uDD73"
            binding.tvConfirmationDetail.text = confirmationModel?.detail
        }
    }

    /**
     * Shows the fee row if either fee is above zero, preferring the shipping text: shipping 0 and
     * service 5.0 shows the service fee's formatted text, while shipping 10.0 shows the shipping
     * text even if service is also positive. A positive fee whose formatted text is null or empty
     * leaves the row visible with no text.
     */
    private fun setDeliveryFee(
        shippingPrice: TotalShippingPriceOrder?,
        serviceFeePrice: TotalServiceFeePriceOrder?,
    ) {
        val binding = binding!!
        val shipping = shippingPrice?.value.nullToZero()
        val service = serviceFeePrice?.value.nullToZero()
        val showFee = shipping > 0.0 || service > 0.0
        val shown = if (shipping > 0.0) shippingPrice?.formattedValue?.takeIf { it.isNotEmpty() }
        else if (service > 0.0) serviceFeePrice?.formattedValue?.takeIf { it.isNotEmpty() } else null
        when {
            showFee -> {
                binding.constraintDeliveryFee.isVisible = true
                binding.deliveryFeeValue.text = shown
            }
            else -> binding.constraintDeliveryFee.isVisible = false
        }
    }

    /**
     * Needs orderCanceledBottomSheetDialog to be set, which happens only once a preparing order
     * has been shown; before that the lateinit access throws.
     */
    private fun onClickCancelOrder() {
        orderCanceledBottomSheetDialog.apply {
            show(this@OrderDetailFragment.childFragmentManager, "tag1")
            // Callbacks are attached right after show; a full cancel sends the order id, empty if
            // the argument was missing.
            onClickOrderFullCanceled = { vm.fullCancel(orderId.orEmpty()) }
            // A partial cancel sends nothing until the user confirms an info dialog.
            setOnClickOrderPartialCanceled { orderCanceledList ->
                showInfoDialog(
                    content = DialogContent.Info(
                        true,
                        "Bilgilendirme",
                        getString(R.string.dialog_content_order_canceled),
                        getString(R.string.dismiss),
                    ) {
                        // Each entry carries its number in the order, found by its product. A
                        // missing product id is sent as an empty string.
                        val orderProducts = vm.orderDetail.value?.orderProducts.orEmpty()
                        // Positions come from the order the view model holds when the user
                        // confirms; a product not found there gets -1 from indexOfFirst.
                        vm.partialCancel(
                            orderId.orEmpty(), PartialCancelRequest(
                                cancellationRequestEntryInputs = orderCanceledList.map { model ->
                                    val index = orderProducts.indexOfFirst { it.product.productId == model.product.productId }
                                    CancellationRequestEntryInput(index, model.product.productId.orEmpty(), model.quantity)
                                }
                            )
                        )
                    }
                )
            }
        }
    }

    companion object {
        /**
         * A line counts as cancellable only when its quantity is above this.
         */
        private const val UNSET_CODE = 0

        // The cancel button's click, as the merged click listeners call it.
        @JvmStatic
        fun onButtonClick(fragment: OrderDetailFragment) = fragment.onClickCancelOrder()
    }

}
