/*
 * Holds one campaign decoded by kotlinx.serialization, bundling its texts, date and remaining-day
 * strings, join state, media lists, badges, stores and products into one model.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.BadgeResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.MediaResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CampaignContentResponse(
    val badges: List<BadgeResponse>?,
    val endDateInfo: String?,
    val isJoined: Boolean?,
    val buttonName: String?,
    val campaignId: Int?,
    val goRefferralLink: String?,
    val medias: List<MediaResponse>?,
    @SerialName(value = "homePageMedias") val homepageMedia: List<MediaResponse>?,
    val priority: Int?,
    val remainingDaysInfo: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val title: String?,
    val typeCode: String?,
    val uid: String?,
    val campaignConditionsCode: String?,
    val howToTakeCode: String?,
    val stations: List<StoreResponse>?,
    val products: List<ProductResponse>?
)
