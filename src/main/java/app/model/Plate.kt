package app.model

/**
 * Pairs a plate string with a flag that allows its deletion.
 */
data class Plate(
    val plate: String,
    val isDeletable: Boolean
) {
    /**
     * The names the plate screens read the plate and its flag under.
     */
    val name: String get() = plate
    val plateNumber: String get() = plate
    val plateResponse: String get() = plate
    val isEditable: Boolean get() = isDeletable
}
