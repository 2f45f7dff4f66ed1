/*
 * A serializable request body holding only the phone number.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SendOtpRequest(
    val phone: String,
)
