/*
 * Serializable payment option record; every field is nullable, so JSON nulls decode without error.
 */
package com.talvario.ipragaz.features.payment.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentMode(
    val code: String?,
    val description: String?,
    val name: String?,
    val visible: Boolean?,
)
