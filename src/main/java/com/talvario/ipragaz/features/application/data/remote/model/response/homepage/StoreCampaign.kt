/*
 * Holds one store campaign decoded by kotlinx.serialization; the JSON key "campaignID" fills
 * campaignId, and every field is nullable.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StoreCampaign(
    @SerialName("campaignID")
    val campaignId: String?,
    val campaignDescription: String?,
    val campaignName: String?,
    val isRewardValid: Boolean?,
    val productCode: String?
)
