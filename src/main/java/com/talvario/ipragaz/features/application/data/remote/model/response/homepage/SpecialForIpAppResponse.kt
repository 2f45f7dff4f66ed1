/*
 * Holds one homepage item decoded from JSON by kotlinx.serialization, mapping each server key onto
 * a property ending in Response.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes without error. longDescription and
 * shortDescription have no SerialName, so their JSON keys are the property names, and renaming
 * either changes the expected key.
 */
@Keep
@Serializable
data class SpecialForIpAppResponse(
    @SerialName("content") val contentResponse: String?,
    @SerialName("headline") val headlineResponse: String?,
    @SerialName("title") val titleResponse: String?,
    @SerialName("media") val mediaResponse: MediaResponse?,
    @SerialName("medias") val mediasResponse: List<MediaResponse>?,
    @SerialName("homePageMedias") val homeMediasResponse: List<MediaResponse>?,
    @SerialName("name") val nameResponse: String?,
    @SerialName("typeCode") val typeCodeResponse: String?,
    @SerialName("uid") val uidResponse: String?,
    @SerialName("urlLink") val urlLinkResponse: String?,
    val longDescription: String?,
    val shortDescription: String?,
)
