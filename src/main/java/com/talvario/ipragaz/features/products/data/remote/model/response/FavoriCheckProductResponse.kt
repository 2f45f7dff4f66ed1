/*
 * Decodes one favorite-check entry, mapping JSON keys isFavorite and productCode onto renamed
 * properties; both may be null, so readers must handle absence.
 */
package com.talvario.ipragaz.features.products.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FavoriCheckProductResponse(
    @SerialName("isFavorite") val isFavoriteResponse: Boolean?,
    @SerialName("productCode") val productCodeResponse: String?
)
