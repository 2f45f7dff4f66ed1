package model

/**
 * The first slot the chosen dealer can deliver in: label to show, code to send.
 */
data class WorkTime(
    val label: String?,
    val code: String?,
)
