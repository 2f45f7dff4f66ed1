package utils

/**
 * The message code list a dynamic text request asks for: this one code.
 */
fun String.toRequestKeys(): List<String> = listOf(this)
