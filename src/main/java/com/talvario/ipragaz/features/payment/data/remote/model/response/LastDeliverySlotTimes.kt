/*
 * Holds one slot's code, date, interval text, open flag and weekday.
 */
package com.talvario.ipragaz.features.payment.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent JSON keys still decode.
 */
@Serializable
@Keep
data class LastDeliverySlotTimes(
    val code: String? = null,
    val date: String? = null,
    val intervalDisplay: String? = null,
    val isOpen: Boolean? = null,
    val weekDay: String? = null
)
