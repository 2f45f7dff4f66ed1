/*
 * Decodes one product reference from JSON: its type, a preselected flag and a nested target, each
 * nullable.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProductReferencesListResponse(
    val referenceType: String?,
    val preselected: Boolean?,
    val target: TargetResponse?,
)
