/*
 * Named category holding its subcategories in list order.
 */
package data.category

data class CategoryModel(
    val name: String,
    val subcategories: List<SubcategoryModel>
)
