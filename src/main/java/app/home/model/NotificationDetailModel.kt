/*
 * One notification entry; only campaignId and isButtonType are nullable.
 */
package app.home.model

import com.talvario.ipragaz.features.home.domain.model.ButtonType

data class NotificationDetailModel(
    val id: String,
    val campaignId: String?,
    val date: String,
    val title: String,
    val description: String,
    val isButtonType: ButtonType?

)
