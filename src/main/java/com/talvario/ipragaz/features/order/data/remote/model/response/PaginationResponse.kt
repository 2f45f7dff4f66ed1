/*
 * Decodes paging metadata from JSON; every field is nullable, so a JSON null stays null rather
 * than becoming zero.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sort value arrives as one string and its format is not checked here.
 */
@Keep
@Serializable
data class PaginationResponse(
    @SerialName("currentPage") val currentPageResponse: Int?,
    @SerialName("pageSize") val pageSizeResponse: Int?,
    @SerialName("sort") val sortResponse: String?,
    @SerialName("totalPages") val totalPagesResponse: Int?,
    @SerialName("totalResults") val totalResultsResponse: Int?,
)
