/*
 * Wraps a single message string; it has no other fields.
 */
package app.domain.model

data class DeleteUser(
    val message: String
)
