/*
 * Holds one homepage banner decoded by kotlinx.serialization, mapping JSON keys such as typeCode
 * and urlLink onto properties ending in Response.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BannerResponse(
    @SerialName("badges")
    val badgesResponse: List<BadgeResponse>?,
    @SerialName("media")
    val mediaResponse: MediaResponse?,
    @SerialName("name")
    val nameResponse: String?,
    @SerialName("typeCode")
    val typeCodeResponse: String?,
    @SerialName("uid")
    val uidResponse: String?,
    @SerialName("urlLink")
    val urlLinkResponse: String?,
)
