/*
 * Decodes a JSON object that carries only one value, a nullable name.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OrgUnit(
    @SerialName("name") val name: String?,
)
