/*
 * Holds paging counters decoded from JSON, with property names matching the keys, and each counter
 * may be null.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Pagination(
    val currentPage: Int?,
    val pageSize: Int?,
    val totalPages: Int?,
    val totalResults: Int?
)
