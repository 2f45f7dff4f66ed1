/*
 * Holds one page of favorite products decoded with kotlinx.serialization; the page and count
 * fields may be null, but the product list is required.
 */
package com.talvario.ipragaz.features.favorites.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class FavoritesResponse(
    val currentPage: Int?,
    val products: List<ProductResponse>,
    val totalPageCount: Int?,
    val totalProductCount: Int?
)
