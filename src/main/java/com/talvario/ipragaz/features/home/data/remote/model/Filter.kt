/*
 * Nullable code, name and priority for a filter entry, decoded by kotlinx.serialization.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Filter(
    val code: String?,
    val name: String?,
    val priority: Int?
)
