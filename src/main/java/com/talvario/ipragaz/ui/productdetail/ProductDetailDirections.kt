/*
 * The private data class carries the product id. Each time arguments is read, it builds a fresh
 * Bundle holding the id under productId, which is the key the destination must declare. Only the
 * companion factory creates it.
 */
package com.talvario.ipragaz.ui.productdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R

/**
 * The detail screen's action to itself, opening a related product's detail on top.
 */
class ProductDetailDirections private constructor() {
    private data class ActionProductDetailSelf(val productId: String) : NavDirections {
        override val actionId: Int = R.id.action_productDetail_self

        override val arguments: Bundle
            get() = Bundle().apply { putString("productId", productId) }
    }

    companion object {
        fun actionProductDetailSelf(productId: String): NavDirections = ActionProductDetailSelf(productId)
    }
}
