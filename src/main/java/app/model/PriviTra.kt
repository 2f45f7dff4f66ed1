/*
 * Pairs a message with a code, and both are required strings.
 */
package app.model

data class PriviTra(
    val message : String ,
    val code : String
    )
