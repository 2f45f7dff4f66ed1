/*
 * Holds one campaign condition as parsed from JSON, mapping the keys code and
 * conditionsDescriptions to two nullable strings.
 */
package com.talvario.ipragaz.features.campaigns.data.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CampaignConditionResponse(
    @SerialName("code")
    val codeResponse: String?,
    @SerialName("conditionsDescriptions")
    val conditionsDescriptionsResponse: String?
)
