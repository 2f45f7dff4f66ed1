/*
 * A sealed, parcelable set of product screen modes: CampaignProducts carries its product list,
 * while FavoriteProducts and ProductList carry no data.
 */
package com.talvario.ipragaz.ui.home.products.model

import android.os.Parcelable
import com.talvario.ipragaz.features.home.domain.model.Product
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ProductScreenType : Parcelable {
    data class CampaignProducts(val product: List<Product>) : ProductScreenType()
    data object FavoriteProducts : ProductScreenType()
    data object ProductList : ProductScreenType()
}
