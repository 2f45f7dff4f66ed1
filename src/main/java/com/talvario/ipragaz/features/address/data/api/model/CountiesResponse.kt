/*
 * Decodes a counties payload whose required list holds CountyResponse entries.
 */
package com.talvario.ipragaz.features.address.data.api.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CountiesResponse(
    val counties: List<CountyResponse>
)
