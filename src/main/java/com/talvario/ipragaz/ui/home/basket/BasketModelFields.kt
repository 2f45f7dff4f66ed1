/*
 * Reads basket model fields under the basket page's names. It also parses price text into numbers
 * through BasketPrice.
 */
package com.talvario.ipragaz.ui.home.basket

import com.talvario.ipragaz.features.basket.domain.model.BasketModel

// The basket page's names for the parts of the basket model.

/**
 * A price of the basket page: the server's text ("1.234,50 TL") and its number (1234.5).
 */
class BasketPrice(val text: String?) {
    /**
     * Strips the currency marks, drops "." thousand separators and turns the decimal comma into a
     * point. For example, "1.234,50 TL" becomes "1234,50 " and then "1234.50", which parses to
     * 1234.5. A null or unparseable text gives null.
     */
    val amount: Double?
        get() = text?.replace("TL", "")?.replace("\u20ba", "")?.replace(".", "")?.replace(",", ".")
            ?.trim()?.toDoubleOrNull()
}

/**
 * A new BasketPrice is built on every read, so it always reflects the model's current totalPrice.
 */
val BasketModel.total: BasketPrice get() = BasketPrice(totalPrice)

/**
 * The server sends no minimum order amount, so no basket is below one.
 */
val BasketModel.threshold: BasketPrice? get() = null

/**
 * The campaigns the basket is close to, shown as notices.
 */
val BasketModel.warnings get() = potentialCampaigns

val BasketModel.showBirtDayDialog get() = birthdayRequired

val BasketModel.comeGetIt get() = isPickUpOrder

val BasketModel.comeGetItText get() = isPickUpOrderDescription

val BasketModel.productCount get() = quantity
