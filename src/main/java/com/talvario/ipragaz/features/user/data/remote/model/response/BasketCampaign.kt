/*
 * Holds one campaign's id, name, description, reward validity, product code and coupon details,
 * read from JSON by kotlinx.serialization.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BasketCampaign(
    @SerialName("campaignId")
    val campaignId: Int?,
    @SerialName("campaignDescription")
    val campaignDescription: String?,
    @SerialName("campaignName")
    val campaignName: String?,
    @SerialName("isRewardValid")
    val isRewardValid: Boolean?,
    @SerialName("productCode")
    val productCode: String?,
    @SerialName("couponCode")
    val couponCode: String?,
    @SerialName("isCoupon")
    val isCoupon: Boolean?,
)
