/*
 * Holds a title, description and image path; nested inside ApplicationSetting.
 */
package app.domain.model

data class RegisterLocationScreenContent(
    val title: String,
    val description: String,
    val imagePath: String
)
