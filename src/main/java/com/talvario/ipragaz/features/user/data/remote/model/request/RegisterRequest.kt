/*
 * Request body with first and last name, consents, and optional OTP and phone.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import com.talvario.ipragaz.features.user.data.remote.model.response.ConsentsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * otp and phone default to empty strings; consentsResponse serializes under key consents.
 */
@Keep
@Serializable
data class RegisterRequest(
    @SerialName("consents")
    val consentsResponse: ConsentsResponse,
    val firstName: String,
    val lastName: String,
    val otp: String? = "",
    val phone: String? = "",
)
