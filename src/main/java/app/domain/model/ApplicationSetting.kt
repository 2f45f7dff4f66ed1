/*
 * Groups the tutorial flag and texts, register-location screen content, and further string
 * settings into one value.
 */
package app.domain.model

/**
 * Not marked Serializable, unlike Agreement.
 */
data class ApplicationSetting(
    val isShowTutorial: Boolean,
    val atHomeTitleText: String,
    val atHomeTutorialText: String,
    val atWayTitleText: String,
    val atWayTutorialText: String,
    val specialProductTitleText: String,
    val specialProductTutorialText: String,
    val registerLocationScreenContent: RegisterLocationScreenContent,
    val sss: String,
    val sozlesmeler : String,
    val warning: String,
    val kdv: String,
)
