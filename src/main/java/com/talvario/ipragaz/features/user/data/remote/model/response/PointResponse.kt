/*
 * Carries the user's earned points and money as strings; each field is nullable, so an explicit
 * JSON null decodes without error.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PointResponse(
    val formattedValue: String?,
    val totalEarnMoney: String?,
    val totalEarnPoint: String?
)
