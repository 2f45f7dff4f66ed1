/*
 * Turns a basket entry and a two-argument callback into an Int handler that calls the callback
 * with the entry and its entryNumber via intOrZero.
 */
package com.talvario.ipragaz.ui.adapter.basket

import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import app.ui.intOrZero

class ProductQuantityChangeFirst(
    private val onQuantityChange: (BasketProduct, Int) -> Unit,
    private val product: BasketProduct
) : (Int) -> Unit {

    override fun invoke(quantity: Int) {
        onQuantityChange.invoke(product, product.entryNumber.intOrZero())
    }
}
