/*
 * Carries a consent's code with its given and withdrawn dates as unparsed strings; any of them may
 * be absent or null.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CurrentConsent(
    @SerializedName("code") val code: String?,
    @SerializedName("consentGivenDate") val consentGivenDate: String?,
    @SerializedName("consentWithdrawnDate") val consentWithdrawnDate: String?
)
