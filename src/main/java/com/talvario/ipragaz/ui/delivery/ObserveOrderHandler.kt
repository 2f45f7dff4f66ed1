/*
 * Routes a placed order: an order id with no payment link opens the order detail screen for
 * delivery and payment, while a non-empty payment link sends an analytics value and opens the link
 * in a web view. An empty id with no link navigates nowhere.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.order.domain.model.OrderScreenType
import com.talvario.ipragaz.ui.webView.model.WebViewModel
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import navigation.args.ActionDeliveryFragmentToOrderDetailFragment2
import navigation.args.ActionDeliveryFragmentToWebViewFragment
import checkout.OrderConfirmation as OrderResult

/**
 * Handles order result navigation.
 */
class ObserveOrderHandler(private val fragment: DeliveryFragment) :
    (OrderResult) -> Unit {

    override fun invoke(value: OrderResult) {
        if (value.orderId.isNotEmpty() && (value.paymentLink == null || value.paymentLink!!.isEmpty())) {
            val action = ActionDeliveryFragmentToOrderDetailFragment2(
                value.orderId,
                OrderScreenType.DELIVERY_AND_PAYMENT.getType()
            )
            fragment.navigateWithFadeAnimation(action, null)
        } else if (!value.paymentLink.isNullOrEmpty()) {
            fragment.viewModel.analytics.sendAdjustValue("ADJUST_EVENT_TOKEN")
            val webViewLink = WebViewModel.LoadWebView(
                title = "\u00d6deme",
                link = value.paymentLink ?: "",
                type = "Delivery"
            )
            val action = ActionDeliveryFragmentToWebViewFragment(webViewLink)
            // The second argument differs from the order detail path, which passes null.
            fragment.navigateWithFadeAnimation(action, true)
        }
    }
}
