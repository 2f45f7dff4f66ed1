/*
 * Navigation to a product's detail from the product list, with productId put in a Bundle.
 */
package com.talvario.ipragaz.ui.home.products

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R

/**
 * The product list's own way to a product's detail, used where the list is a graph destination.
 */
class ProductsFragmentDirections private constructor() {
    /**
     * A data class, so two actions for the same productId are equal.
     */
    private data class ActionToNavigationProductDetail(val productId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_navigation_product_detail

        /**
         * A new Bundle is built on each read under the key "productId", which must match the
         * destination's argument name.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("productId", productId) }
    }

    companion object {
        /**
         * The private constructor leaves this factory as the only way in.
         */
        fun actionToNavigationProductDetail(productId: String): NavDirections = ActionToNavigationProductDetail(productId)
    }
}
