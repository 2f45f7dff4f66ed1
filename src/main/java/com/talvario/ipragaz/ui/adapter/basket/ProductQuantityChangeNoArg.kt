/*
 * Binds a basket entry to a two-argument callback as a no-argument action that reports the entry
 * with its entryNumber via intOrZero.
 */
package com.talvario.ipragaz.ui.adapter.basket

import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import app.ui.intOrZero

class ProductQuantityChangeNoArg(
    private val onQuantityChange: (BasketProduct, Int) -> Unit,
    private val product: BasketProduct
) : () -> Unit {

    override fun invoke() {
        onQuantityChange.invoke(product, product.entryNumber.intOrZero())
    }
}
