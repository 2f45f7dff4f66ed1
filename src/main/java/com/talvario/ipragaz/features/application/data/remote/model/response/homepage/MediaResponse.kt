/*
 * Models one homepage media entry decoded by kotlinx serialization, with every value an optional
 * string.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MediaResponse(
    @SerialName("altText") val altTextResponse: String?,
    @SerialName("catalogId") val catalogIdResponse: String?,
    @SerialName("catalogVersion") val catalogVersionResponse: String?,
    @SerialName("code") val codeResponse: String?,
    @SerialName("downloadUrl") val downloadUrlResponse: String?,
    @SerialName("mime") val mimeResponse: String?,
    @SerialName("url") val urlResponse: String?,
    @SerialName("uuid") val uuidResponse: String?,
    val imageType: String?,
    val format: String?
)
