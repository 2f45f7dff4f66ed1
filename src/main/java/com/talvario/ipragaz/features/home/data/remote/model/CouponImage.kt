/*
 * Wraps a single image URL, read from the url key and possibly null.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CouponImage(

    @SerialName("url")
    val urlResponse: String?
)
