/*
 * Decoded sort option from a remote response, where the JSON keys code and selected map to
 * codeResponse and selectedResponse, and every value may be null.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SortResponse (

    @SerialName("code")
    val codeResponse: kotlin.String?,

    @SerialName("name")
    val name: kotlin.String?,

    @SerialName("selected")
    val selectedResponse: kotlin.Boolean?

)
