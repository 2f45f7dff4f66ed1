/*
 * Decodes a promo code reply through kotlinx.serialization; the JSON key "hyperLinkUrl" fills
 * hyperlinkUrl, and every field accepts null.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PromoCodeResponse(
    val endDate: String?,
    val message: String?,
    val promoCode: String?,
    val title: String?,
    val errorMessage: String?,
    @SerialName("hyperLinkUrl")
    val hyperlinkUrl: String?
)
