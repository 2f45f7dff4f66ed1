/*
 * Decoded filter entry holding an id and query, both nullable.
 */
package com.talvario.ipragaz.features.products.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FiltersResponse(
    val id: String?,
    val query: String?
)
