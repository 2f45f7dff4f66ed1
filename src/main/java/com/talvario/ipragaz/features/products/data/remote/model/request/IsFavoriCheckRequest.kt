/*
 * Request body holding a nullable list of product codes, serialized under the JSON key
 * productCodeList.
 */
package com.talvario.ipragaz.features.products.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IsFavoriCheckRequest(
    @SerialName("productCodeList") val productCodeListResponse: List<String>?
)
