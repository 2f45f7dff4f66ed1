/*
 * Holds one county keyed by isocode; name becomes null when omitted.
 */
package com.talvario.ipragaz.features.address.data.api.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CountyResponse(
    val isocode: String,
    val name: String? = null
)
