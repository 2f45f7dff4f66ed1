/*
 * Decodes a favourite-check reply, reading the JSON key productList into a nullable list of
 * per-product results.
 */
package com.talvario.ipragaz.features.products.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IsFavoriCheckResponse(
    @SerialName("productList")
    val favoriCheckProductResponseListResponse: List<FavoriCheckProductResponse>?
)
