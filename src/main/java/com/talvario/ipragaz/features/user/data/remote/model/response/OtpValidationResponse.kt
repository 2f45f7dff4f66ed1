/*
 * Decodes the reply to an OTP validation, in which every field defaults to null when its key is
 * absent.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames lets userPK be read from either the userPK key or the pk key.
 */
@Keep
@Serializable
data class OtpValidationResponse(
    @SerialName("registerConsents")
    val registerConsentResponses: List<ConsentTemplate>? = null,
    @SerialName("auth")
    val authResponse: RegisterResponse? = null,
    val showTutorial: Boolean? = null,
    @OptIn(ExperimentalSerializationApi::class)
    @JsonNames("userPK", "pk")
    val userPK: String? = null,
)
