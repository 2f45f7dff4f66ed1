/*
 * Serializable request wrapper holding a city's nullable isocode, kept through shrinking.
 */
package com.talvario.ipragaz.features.contactUs.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class City(
    val isocode: String?
)
