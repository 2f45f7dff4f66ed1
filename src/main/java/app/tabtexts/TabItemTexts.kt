/*
 * Serializable holder of the title and tutorial text for three tabs. SerialName fixes the
 * serialized type name regardless of this class's package.
 */
package app.tabtexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talvario.ipragaz.features.application.data.local.db.entity.TabItemTexts")
data class TabItemTexts(
    val atHomeTitle: String,
    val atHomeTutorialText: String,
    val atWayTitle: String,
    val atWayTutorialText: String,
    val specialProductTitle: String,
    val specialProductTutorialText: String,

    )
