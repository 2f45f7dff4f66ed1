/*
 * Decodes one order from JSON, mapping each wire key to its Response-suffixed property; the two
 * detail fields stay raw strings and are not parsed here.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming it.
 */
@Keep
@Serializable
data class OrderResponse(
    @SerialName("code") val codeResponse: String?,
    @SerialName("entriesDetail") val entriesDetailResponse: String?,
    @SerialName("orderDetail") val orderDetailResponse: String?,
    @SerialName("status") val statusResponse: String?,
    @SerialName("statusDisplay") val statusDisplayResponse: String?,
)
