/*
 * Decodes one product technical spec, a name and value pair of nullable strings, from JSON.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProductTechnicalSpecsListResponse(
    @SerialName("name")
    val key: String?,
    val value: String?,
)
