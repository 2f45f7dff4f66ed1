package app.model

/**
 * Pairs a plate string with a flag that allows its deletion.
 */
data class Plate(
    val plate: String,
    val isDeletable: Boolean
)
