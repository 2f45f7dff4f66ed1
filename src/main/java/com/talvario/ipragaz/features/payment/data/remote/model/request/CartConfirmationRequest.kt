/*
 * Serializable cart confirmation fields; every one except the consents list may be null.
 */
package com.talvario.ipragaz.features.payment.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CartConfirmationRequest(
    val deliveryAddressControl: String?,
    val orderNote: String?,
    @SerialName("paytype")
    val payType: String?,
    val securityCode: Boolean?,
    val supplier: String?,
    val termsCheck: Boolean?,
    @SerialName("timeselect")
    val timeSelect: String?,
    @SerialName("consents")
    val constents: List<String>
)
