/*
 * Language entry decoded with kotlinx.serialization; every field is required, so a missing key
 * fails decoding.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LanguageResponse(
    val active: Boolean,
    val isocode: String,
    val name: String,
    val nativeName: String
)
