/*
 * Wraps a response's message text; @SerialName keeps the JSON key fixed if the property is
 * renamed.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DeleteUserModel(
    @SerialName("message")
    val message: String?
)
