/*
 * Renders the basket totals: picks one fee string to show, then compares item price with discount
 * to choose between a plain total and a campaign layout, and fills the confirm button to match.
 */
package com.talvario.ipragaz.ui.delivery

import android.view.View
import basket.BasketSummary
import app.ui.nullToZero

/** Handles basket/order summary display and total price rendering. */
class ObserveBasketHandler(private val fragment: DeliveryFragment) :
    (BasketSummary) -> Unit {

    override fun invoke(basketSummary: BasketSummary) {
        // Shipping wins over service fee; a null or empty formatted value yields null, so a fee
        // whose value is 0 or whose text is empty hides the fee rows.
        val shippingPriceValue = if (basketSummary.shippingPrice?.value.nullToZero() > 0.0) {
            basketSummary.shippingPrice?.formattedValue?.takeIf { it.isNotEmpty() }
        } else if (basketSummary.serviceFeePrice?.value.nullToZero() > 0.0) {
            basketSummary.serviceFeePrice?.formattedValue?.takeIf { it.isNotEmpty() }
        } else null

        val totalPrice = basketSummary.itemPrice?.value.nullToZero()
        // True when item price is at least the discount, with nulls as 0: item 100 and discount 80
        // give true, item 50 and discount 80 give false.
        val totalCampaignPrice = totalPrice >= basketSummary.discount?.value.nullToZero()

        if (!shippingPriceValue.isNullOrEmpty()) {
            fragment.binding!!.tvTotalDeliveryFee.visibility = View.VISIBLE
            fragment.binding!!.tvTotalDeliveryFeeText.visibility = View.VISIBLE
            fragment.binding!!.tvTotalDeliveryFee.text = shippingPriceValue
        } else {
            fragment.binding!!.tvTotalDeliveryFee.visibility = View.GONE
            fragment.binding!!.tvTotalDeliveryFeeText.visibility = View.GONE
        }

        if (totalCampaignPrice) {
            // Because empty fee strings became null above, this check matches the one that showed
            // or hid the fee rows.
            fragment.binding!!.tvTotalPrice.text = if (shippingPriceValue != null) {
                basketSummary.discount?.label ?: ""
            } else {
                basketSummary.itemPrice?.label ?: ""
            }
            fragment.binding!!.tvItemPrice.text = basketSummary.itemPrice?.label
            fragment.binding!!.tvCampaignDiscount.visibility = View.GONE
            fragment.binding!!.tvCampaignPrice.visibility = View.GONE
            fragment.binding!!.confirmButton.bindData(
                "Sepeti Onayla",
                basketSummary.itemPrice?.label ?: "",
                null,
                true
            )
        } else {
            // Campaign layout: the button gets the discount label, with the item price label as
            // its second value.
            fragment.binding!!.tvItemPrice.text = basketSummary.itemPrice?.label
            fragment.binding!!.tvCampaignPrice.visibility = View.VISIBLE
            fragment.binding!!.tvCampaignDiscount.visibility = View.VISIBLE
            fragment.binding!!.tvCampaignPrice.text = basketSummary.campaignPrice?.label
            fragment.binding!!.tvTotalPrice.text = basketSummary.discount?.label ?: ""
            fragment.binding!!.confirmButton.bindData(
                "Sepeti Onayla",
                basketSummary.discount?.label ?: "",
                basketSummary.itemPrice?.label ?: "",
                true
            )
        }
    }
}
