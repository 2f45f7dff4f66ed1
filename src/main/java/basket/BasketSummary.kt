/*
 * Plain data holder: every price and the coupon may be null, and nothing here computes one price
 * from another.
 */
package basket

import com.talvario.ipragaz.features.basket.domain.model.BasketProduct

/**
 * The basket as the delivery step shows it: its lines and the prices of the order summary.
 * itemPrice is the total to pay, discount the coupons' and campaigns' discount, campaignPrice the
 * sum before it; promoCode is the coupon applied to the basket, if any.
 */
data class BasketSummary(
    val products: List<BasketProduct>,
    val itemPrice: Price?,
    val discount: Price?,
    val campaignPrice: Price?,
    val shippingPrice: Price?,
    val alternateShippingPrice: Price?,
    val serviceFeePrice: Price?,
    val promoCode: String?,
) {
    /**
     * A price as a number and as the server's text; label and amount are that text.
     */
    data class Price(val value: Double?, val formattedValue: String?) {
        /**
         * Both getters return formattedValue, so value is never read by them and a null text gives
         * a null label and amount.
         */
        val label: String? get() = formattedValue
        val amount: String? get() = formattedValue
    }
}
