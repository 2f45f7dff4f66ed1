/*
 * Pairs a nullable code with a SubTotal price that stays null when the field is absent.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DepozitoProductRelation(
    val code: String?,
    val price: SubTotal? = null
)
