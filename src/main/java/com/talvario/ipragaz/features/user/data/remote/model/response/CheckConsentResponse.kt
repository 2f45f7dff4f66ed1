/*
 * Wraps the consent templates read from the JSON key consentTemplates.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is nullable, so a JSON null yields null rather than an empty list.
 */
@Keep
@Serializable
data class CheckConsentResponse(
    @SerialName(value = "consentTemplates")val consentTemplatesResponse: List<ConsentTemplate>?
)
