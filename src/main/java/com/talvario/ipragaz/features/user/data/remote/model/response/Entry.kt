/*
 * Holds one key/value string pair, either side of which may be null.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Entry(
    val key: String?,
    val value: String?
)
