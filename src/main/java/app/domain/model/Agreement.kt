/*
 * Describes one agreement; isError and errorMessage stay mutable after construction.
 */
package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Nested AgreementDescriptionParams are also marked Serializable, so the list serializes.
 */
@Serializable
data class Agreement(
    val id: String,
    val isRequired: Boolean,
    val description: String,
    val agreementDescriptionParams: List<AgreementDescriptionParams>,
    var isError: Boolean? = false,
    var errorMessage: String? = "",
    val isCheckbox: Boolean? = false,
    val version: Int
)
