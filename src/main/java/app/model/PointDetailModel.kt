package app.model

/**
 * A null pointDetails is distinct from an empty list.
 */
data class PointDetailModel(
    val pointDetails: List<PointDetailsModel>?,
    val totalWiningText : String?
) {
    /**
     * The names the point screens read: the point types and the total's text.
     */
    val items: List<PointDetailsModel>? get() = pointDetails
    val text: String? get() = totalWiningText
}
