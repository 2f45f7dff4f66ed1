package booleans

/**
 * A missing flag read as true.
 */
fun Boolean?.orTrue(): Boolean = this ?: true
