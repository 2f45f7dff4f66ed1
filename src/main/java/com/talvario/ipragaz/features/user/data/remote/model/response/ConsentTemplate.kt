/*
 * Describes one consent template as deserialized from JSON, with its current consent, visibility,
 * required flag and version.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so callers must handle null, including for isRequired and
 * isConsentGiven.
 */
@Keep
@Serializable
data class ConsentTemplate(
    val currentConsent: CurrentConsent?,
    val description: String?,
    val descriptionParams: DescriptionParams?,
    val id: String?,
    val isRequired: Boolean?,
    val isVisible: Boolean?,
    val isConsentGiven: Boolean?,
    val name: String?,
    val version: Int?
)
