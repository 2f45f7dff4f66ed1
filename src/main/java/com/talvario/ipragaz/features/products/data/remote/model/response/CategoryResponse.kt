/*
 * Decoded category with nullable fields, except subcategories, which must be present or decoding
 * fails.
 */
package com.talvario.ipragaz.features.products.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CategoryResponse(
    val id: String?,
    val name: String?,
    val subcategories: List<Subcategory>,
    val type: String?,
    val url: String?
)
