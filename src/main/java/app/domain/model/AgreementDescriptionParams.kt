/*
 * Pairs a key with a link; Agreement holds a list of these.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AgreementDescriptionParams(
    val key: String,
    val link: String,
)
