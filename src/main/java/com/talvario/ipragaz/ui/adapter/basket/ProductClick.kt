/*
 * A View click handler that passes the basket entry's product to the callback, or does nothing
 * when the entry has no product.
 */
package com.talvario.ipragaz.ui.adapter.basket

import android.view.View
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.features.home.domain.model.Product

class ProductClick(
    private val product: BasketProduct,
    private val onProductClick: (Product) -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        product.product?.let {
            onProductClick.invoke(it)
        }
    }

}
