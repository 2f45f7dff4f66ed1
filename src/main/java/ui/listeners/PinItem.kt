package ui.listeners

/**
 * One validation error from the server: its message and the subject (the field) it is about.
 */
data class PinItem(
    val message: String = "",
    val subject: String = "",
)

// The name the input fields match their errors by.
val PinItem.subjectType: String get() = subject
