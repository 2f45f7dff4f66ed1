/*
 * Decodes a JSON response body into a nullable message and one-time password code, renamed via
 * @SerialName.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PriviTraResponse(
    @SerialName("message")
    val messageResponse: String?,
    @SerialName("otpCode")
    val otpCodeResponse: String?
)
