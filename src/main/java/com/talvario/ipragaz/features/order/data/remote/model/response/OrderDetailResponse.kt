/*
 * Describes an order's detail payload as decoded by kotlinx.serialization, gathering basket
 * entries, delivery address, prices, fees, user, dealer, campaign and delivery-group data into one
 * model whose fields are all nullable.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import com.talvario.ipragaz.features.order.domain.model.TotalServiceFeePriceOrder
import com.talvario.ipragaz.features.order.domain.model.TotalShippingPriceOrder
import com.talvario.ipragaz.features.user.data.remote.model.response.BasketResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.EntryBasketResponse
import com.talvario.ipragaz.features.user.data.remote.model.response.TotalPrice
import com.talvario.ipragaz.features.user.data.remote.model.response.UserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names match the JSON keys except address, which is read from "deliveryAddress", and
 * products, which is read from "product". A JSON null decodes to null for every field. Null
 * elements are accepted inside entries and deliveryOrderGroups, but a null element inside products
 * or orderConfirmationCampaignDetail makes decoding fail. Keep stops shrinking tools from removing
 * or renaming the class and its members.
 */
@Serializable
@Keep
data class OrderDetailResponse(
    @SerialName("entries") val entries: List<EntryBasketResponse?>?,
    @SerialName("deliveryAddress") val address: AddressModel?,
    @SerialName("code") val code: String?,
    @SerialName("totalPrice") val totalPrice: TotalPrice?,
    @SerialName("orgUnit") val orgUnit: OrgUnit?,
    @SerialName("paymentMode") val paymentMode: String?,
    @SerialName("orderNote") val orderNote: String?,
    @SerialName("deliverySlotTimes") val deliverySlotTimes: String?,
    @SerialName("deliveryOrderGroups") val deliveryOrderGroups: List<DeliveryOrderGroups?>?,
    @SerialName("posDealer") val posDealer: PosDealer?,
    @SerialName("user") val user: UserResponse?,
    @SerialName("product") val products: List<BasketResponse>?,
    @SerialName("orderConfirmationCampaignDetail") val orderConfirmationCampaignDetail: List<OrderConfirmationCampaignDetail>?,
    @SerialName("status") val status: String?,
    @SerialName("totalServiceFeePrice") val totalServiceFeePrice: TotalServiceFeePriceOrder?,
    @SerialName("totalShippingPrice") val totalShippingPrice: TotalShippingPriceOrder?
)
