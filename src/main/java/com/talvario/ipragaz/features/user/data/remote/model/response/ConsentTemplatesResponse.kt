/*
 * Wraps the consentTemplates array of a JSON response body in a Kotlin list for the user data
 * layer.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConsentTemplatesResponse(
    @SerializedName("consentTemplates") val consentTemplates: List<ConsentTemplate>
)
