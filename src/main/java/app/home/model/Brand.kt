/*
 * An immutable record of a brand's id, image path, title and description.
 */
package app.home.model

data class Brand(
    val brandId: String,
    val brandImagePath: String,
    val title: String,
    val description: String
)
