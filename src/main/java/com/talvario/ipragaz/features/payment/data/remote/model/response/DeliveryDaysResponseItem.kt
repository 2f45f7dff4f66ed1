/*
 * Holds one delivery day's date, weekday, open flag, interval text and list of IntervalDisplay
 * entries.
 */
package com.talvario.ipragaz.features.payment.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DeliveryDaysResponseItem(
    val code: String?,
    val intervalDisplay: String?,
    val date: String?,
    val intervalDisplays: List<IntervalDisplay?>?,
    val isOpen: Boolean?,
    val weekDay: String?
)
