/*
 * Payment type decoded from JSON, whose code and display name may each be null.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentType(

    val code: String?,
    val displayName: String?

)
