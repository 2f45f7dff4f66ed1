/*
 * Pairs an interval code with its display text, nested inside DeliveryDaysResponseItem.
 */
package com.talvario.ipragaz.features.payment.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IntervalDisplay(
    val code: String?,
    val display: String?
)
