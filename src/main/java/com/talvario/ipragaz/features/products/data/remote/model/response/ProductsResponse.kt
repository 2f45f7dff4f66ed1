/*
 * Decodes a product listing reply into kotlinx-serializable fields: a required product list plus
 * optional sort and filter lists.
 */
package com.talvario.ipragaz.features.products.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import com.talvario.ipragaz.features.order.data.remote.model.response.SortResponse
import kotlinx.serialization.Serializable

/**
 * Products must be non-null, while sorts and filters accept null.
 */
@Keep
@Serializable
data class ProductsResponse(
    val products: List<ProductResponse>,
    val sorts: List<SortResponse>?,
    val filters: List<FiltersResponse>?
)
