/*
 * Serializable car entry that holds a nullable plate string and an optional deletable flag.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CarRequest(
    @SerialName("plate")
    val plateResponse: String?,
    @SerialName("deletable")
    val deletable: Boolean? = null,
)
