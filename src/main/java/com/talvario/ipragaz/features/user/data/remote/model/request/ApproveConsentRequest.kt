/*
 * Serializable request body that carries a nullable list of consent templates, and any entry in
 * that list may itself be null.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ApproveConsentRequest(
    @SerialName("consentTemplates")
    val consentTemplatesResponseRequest: List<ConsentTemplateRequest?>?,
)
