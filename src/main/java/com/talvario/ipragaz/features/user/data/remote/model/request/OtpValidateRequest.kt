/*
 * Request body with a phone number, its OTP and a welcome-page flag.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OtpValidateRequest(
    val isWelcomePage: Boolean,
    val otp: String,
    val phone: String,
)
