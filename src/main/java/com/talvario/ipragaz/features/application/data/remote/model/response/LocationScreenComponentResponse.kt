/*
 * Holds one decoded JSON object with a nested media object, while every other value, including
 * time, priority and flags, stays a raw string for callers to parse.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.MediaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization rejects input missing any key, and the JSON
 * key media fills mediaResponse.
 */
@Serializable
@Keep
data class LocationScreenComponentResponse(
    val container: String,
    val content: String,
    val external: String,
    val headline: String,
    @SerialName("media")
    val mediaResponse: MediaResponse,
    val modifiedtime: String,
    val priority: String,
    val synchronizationBlocked: String,
    val typeCode: String,
    val uid: String,
    val uuid: String,
)
