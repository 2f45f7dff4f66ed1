/*
 * Decodes one homepage badge object from JSON with kotlinx.serialization. Each property reads the
 * key named in its SerialName. The nested lists decode into BackgroundColorResponse,
 * TextColorResponse and MediaResponse items.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null for any key decodes as null. The textColors list may
 * also hold null entries, unlike the backgroundColors, icons and images lists.
 */
@Serializable
@Keep
data class BadgeResponse(

    @SerialName("backgroundColors")
    val backgroundColorsResponseResponse: List<BackgroundColorResponse>?,

    @SerialName("code")
    val codeResponse: String?,

    @SerialName("icons")
    val iconsResponse: List<MediaResponse>?,

    @SerialName("images")
    val imagesResponse: List<MediaResponse>?,

    @SerialName("name")
    val nameResponse: String?,

    @SerialName("position")
    val positionResponse: String?,

    @SerialName("priority")
    val priorityResponse: Int?,

    @SerialName("text")
    val textResponse: String?,

    @SerialName("textColors")
    val textColorsResponseResponse: List<TextColorResponse?>?,

    @SerialName("type")
    val typeResponse: String?,

    @SerialName("url")
    val urlResponse: String?,
)
