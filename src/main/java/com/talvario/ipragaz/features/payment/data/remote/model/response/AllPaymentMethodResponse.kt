/*
 * Serializable wrapper whose only field is a nullable list of PaymentMode entries.
 */
package com.talvario.ipragaz.features.payment.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AllPaymentMethodResponse(
    val paymentModes: List<PaymentMode>?,
)
