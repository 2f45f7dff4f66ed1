/*
 * Holds one navigation node decoded from JSON. Each @SerialName maps a JSON key (children,
 * entries, uid, uuid) onto a property ending in Response, and every field accepts null.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NavigationNodeResponse(
    @SerialName("children")
    val childrenResponse: List<ChildrenResponse>?,
    @SerialName("entries")
    val entriesResponse: List<String>?,
    @SerialName("uid")
    val uidResponse: String?,
    @SerialName("uuid")
    val uuidResponse: String?
)
