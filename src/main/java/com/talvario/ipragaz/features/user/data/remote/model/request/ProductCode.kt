/*
 * Wraps one product code string, sent as JSON field code.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProductCode(
    val code: String,
)
