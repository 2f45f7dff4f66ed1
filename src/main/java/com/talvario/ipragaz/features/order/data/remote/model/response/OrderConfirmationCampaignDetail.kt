/*
 * Holds the order-confirmation title and text for a campaign.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key orderConfirmationText fills detail and orderConfirmationTitle fills title.
 */
@Keep
@Serializable
data class OrderConfirmationCampaignDetail(
    @SerialName("orderConfirmationText")
    val detail: String?,
    @SerialName("orderConfirmationTitle")
    val title: String?
)
