/*
 * Wraps a list of Entry key/value pairs, and decoding fails if the field is missing.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DescriptionParams(
    val entry: List<Entry>
)
