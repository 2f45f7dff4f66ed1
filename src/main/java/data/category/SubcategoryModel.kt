/*
 * Subcategory identified by a string id, with a display name.
 */
package data.category

data class SubcategoryModel(
    val id: String,
    val name: String
)
