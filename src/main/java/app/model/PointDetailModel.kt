package app.model

/**
 * A null pointDetails is distinct from an empty list.
 */
data class PointDetailModel(
    val pointDetails: List<PointDetailsModel>?,
    val totalWiningText : String?
)
