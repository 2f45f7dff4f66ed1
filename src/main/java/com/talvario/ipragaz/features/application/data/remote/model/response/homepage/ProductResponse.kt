/*
 * Holds one product as decoded from a homepage JSON response by kotlinx.serialization, including
 * its prices, images, badges, deposit relation, shipping and service fee details. Properties with
 * @SerialName read the JSON key given there, and the others read a key equal to the property name.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import com.talvario.ipragaz.features.user.data.remote.model.response.DepozitoProductRelation
import com.talvario.ipragaz.features.user.data.remote.model.response.TotalPrice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@Keep
data class ProductResponse(
    @SerialName("badgeList") val badgeResponseListResponse: List<BadgeResponse>?,
    @SerialName("baseOptions") val baseOptionsResponse: List<String>?,
    @SerialName("code") val codeResponse: String?,
    @SerialName("configurable") val configurableResponse: Boolean?,
    @SerialName("filterKey") val filterKeyResponse: String?,
    @SerialName("images") val imagesResponse: List<MediaResponse>?,
    val isFavorite: Boolean?,
    @SerialName("manufacturer") val manufacturerResponse: String?,
    @SerialName("name") val nameResponse: String?,
    val isPickUpOrder: Boolean?,
    val isPickUpOrderDescription: String?,
    val description: String?,
    val warning: String?,
    val epdk: String?,
    val depozitProduct: Boolean?,
    val depozitoProductRelation: DepozitoProductRelation?,
    @SerialName("price") val priceResponse: PriceResponse?,
    val campaignValue: PriceResponse?,
    @SerialName("productIcon") val productIconResponse: MediaResponse?,
    val totalPrice: TotalPrice?,
    @SerialName("purchasable") val purchasableResponse: Boolean?,
    @SerialName("productTechinalSpecsList") val productTechnicalSpecsList: List<ProductTechnicalSpecsListResponse>?,
    @SerialName("productReferences") val productReferencesList: List<ProductReferencesListResponse>?,
    val shippingCostMessage: String?,
    val shippingCostShouldAdd: Boolean?,
    val serviceFeeShouldAdd: Boolean?,
    val serviceFeeMessage: String?,
    @JsonNames("url", "urlResponse") val urlResponse: String?
)
