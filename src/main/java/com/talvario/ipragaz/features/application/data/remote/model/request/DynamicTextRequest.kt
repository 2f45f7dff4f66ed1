/*
 * Serializable request body that sends a nullable list of message codes under the JSON key
 * "messageCodeList"; @Keep stops the shrinker from removing the class.
 */
package com.talvario.ipragaz.features.application.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DynamicTextRequest(
    @SerialName("messageCodeList")
    val messageCodeListResponse: List<String>?
)
