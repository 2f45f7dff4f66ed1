/*
 * One agreement for the user, whose mutable isChecked starts unset as null.
 */
package app.model

data class AgreementModel(
    val code: String,
    val description: String,
    val detail: String,
    val visible: Boolean,
    var isChecked: Boolean? = null
)
