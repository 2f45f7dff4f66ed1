/*
 * Decodes one basket entry from JSON via kotlinx.serialization, with nested product and price
 * objects; every field is nullable, so callers must handle null.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key subTotal is read into campaignPrice, not into a field named subTotal.
 */
@Keep
@Serializable
data class EntryBasketResponse(
    val cancellableQuantity: Int?,
    val entryNumber: Int?,
    val quantity:Int?,
    val product: ProductResponse?,
    val returnableQuantity:Int?,
    val totalPrice: TotalPrice?,
    val basePrice: SubTotal?,
    val lastPrice: SubTotal?,
    val campaignValue: SubTotal?,
    @SerialName("subTotal") val campaignPrice: SubTotal?
)
