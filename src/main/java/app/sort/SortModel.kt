package app.sort

/**
 * One sort option of a product list, as the search response sends it.
 */
data class SortModel(
    val code: String?,
    val name: String?,
    val selected: Boolean?
)
