/*
 * Display and link data for one external app entry.
 */
package app.home.model

data class OutSideAppModel(
    val title: String,
    val appImagePath: String,
    val appLink: String,
    val buttonText: String
)
