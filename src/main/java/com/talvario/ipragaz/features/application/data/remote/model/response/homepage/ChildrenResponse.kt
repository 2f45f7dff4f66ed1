/*
 * Describes one homepage node whose children and entries arrive as plain string lists, not nested
 * objects.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes cleanly; uid and uuid come from two separate
 * keys.
 */
@Keep
@Serializable
data class ChildrenResponse(
    @SerialName("children")
    val childrenResponse: List<String>?,
    @SerialName("entries")
    val entriesResponse: List<String>?,
    @SerialName("title")
    val titleResponse: String?,
    @SerialName("uid")
    val uidResponse: String?,
    @SerialName("uuid")
    val uuidResponse: String?,
)
