package agreement

import app.domain.model.AgreementDescriptionParams

/**
 * A sales agreement of the delivery step. Each must be checked before the order is placed; html is
 * its text, which the web view opens.
 */
data class Agreement(
    val id: String,
    val description: String,
    val html: String,
    var isChecked: Boolean = false,
) {
    /**
     * The row the agreement list shows: its description, a link that opens the text.
     */
    fun toRow() = app.domain.model.Agreement(
        id = id,
        isRequired = true,
        description = description,
        agreementDescriptionParams = listOf(AgreementDescriptionParams(description, html)),
        version = 0,
    )
}
