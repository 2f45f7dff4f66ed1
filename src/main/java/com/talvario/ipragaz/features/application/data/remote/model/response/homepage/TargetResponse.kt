/*
 * Carries a target's code, name and url, decoded by kotlinx.serialization; each field may hold
 * null.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TargetResponse(
    val code: String?,
    val name: String?,
    val url: String?
)
