/*
 * Serializable request body pairing a nullable quantity with a nullable product code.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AddBasketRequest(
    val quantity: Int?,
    val product: ProductCode?,
)
