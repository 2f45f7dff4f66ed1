/*
 * Holds a shopping basket as decoded from a JSON response by kotlinx.serialization, with each
 * property bound to its JSON key through SerialName; nested price, payment and campaign objects
 * are decoded into their own types.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes without error and callers must handle null.
 * The entries list may also hold null elements. totalDiscounts reuses the TotalPriceWithTax shape.
 * Keep stops shrinking from removing or renaming the class.
 */
@Serializable
@Keep
data class BasketResponse(
    @SerialName("code")
    val code: String?,
    @SerialName("entries")
    val entries: List<EntryBasketResponse?>?,
    @SerialName("guid")
    val guid: String?,
    @SerialName("deliveryItemsQuantity")
    val deliveryItemsQuantity: Int?,
    @SerialName("paymentType")
    val paymentType: PaymentType?,
    @SerialName("subTotal")
    val subTotal: SubTotal?,
    @SerialName("isPickUpOrder")
    val isPickUpOrder: Boolean?,
    @SerialName("isPickUpOrderDescription")
    val isPickUpOrderDescription: String?,
    @SerialName("totalPriceWithTax")
    val totalPriceWithTax: TotalPriceWithTax?,
    @SerialName("totalDiscounts")
    val totalDiscounts: TotalPriceWithTax?,
    @SerialName("birthdayRequired")
    val birthdayRequired: Boolean?,
    @SerialName("campaigns")
    val campaigns: List<BasketCampaign>?,
    @SerialName("potentialCampaigns")
    val potentialCampaigns: List<PotentialCampaigns>?,
    @SerialName("type")
    val type: String?,
    @SerialName("totalShippingPrice")
    val totalShippingPrice: TotalShippingPrice?,
    @SerialName("totalServiceFeePrice")
    val totalServiceFeePrice: TotalServiceFeePrice?
)
