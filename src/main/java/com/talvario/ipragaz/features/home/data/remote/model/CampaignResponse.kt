/*
 * Holds one page of campaign data decoded by kotlinx.serialization: content items, filters and
 * pagination.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import com.talvario.ipragaz.features.order.data.remote.model.response.PaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys default to empty lists or null pagination, but an explicit JSON null still gives
 * null.
 */
@Serializable
@Keep
data class CampaignResponse(

    @SerialName("contents")
    val campaignContentResponses: List<CampaignContentResponse>? = emptyList(),

    @SerialName("filters")
    val filters: List<Filter>? = emptyList(),

    @SerialName("pagination")
    val pagination: PaginationResponse? = null

)
