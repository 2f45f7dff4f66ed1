/*
 * Serializable record of a previous order's store, delivery slot times and payment code.
 */
package com.talvario.ipragaz.features.payment.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import kotlinx.serialization.Serializable

/**
 * A missing slot list decodes as empty, while a missing lastPaymentCode makes decoding fail.
 */
@Keep
@Serializable
data class LastOrderInfo(
    val lastPos: StoreResponse?,
    val lastDeliverySlotTimes: List<LastDeliverySlotTimes> = listOf(),
    val lastPaymentCode: String,
)
