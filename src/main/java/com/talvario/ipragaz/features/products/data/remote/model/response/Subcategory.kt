/*
 * Decodes a subcategory with a required id and name and a nullable url.
 */
package com.talvario.ipragaz.features.products.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Subcategory(
    val id: String,
    val name: String,
    val url: String?
)
