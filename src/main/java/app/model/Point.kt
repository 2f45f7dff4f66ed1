/*
 * Point totals for a user, held as three nullable strings.
 */
package app.model

data class Point(
    val formattedValue: String?,
    val totalEarnMoney: String?,
    val totalEarnPoint: String?
)
