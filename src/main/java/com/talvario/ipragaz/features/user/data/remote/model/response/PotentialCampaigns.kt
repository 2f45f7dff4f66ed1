/*
 * Identifies one campaign by id; description falls back to null when the JSON leaves it out.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PotentialCampaigns(
    val campaignId: String?,
    val description: String? = null
)
