/*
 * Coupon record decoded by kotlinx.serialization; every property is nullable, so JSON nulls decode
 * without failing.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CouponResponse(
    val campaignId: Int?,
    val couponDescription: String?,
    val couponTitle: String?,
    val mobileCode: String?,
    val used: Int?
)
