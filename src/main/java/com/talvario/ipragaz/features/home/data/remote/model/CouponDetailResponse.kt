/*
 * Holds the coupon detail payload: a description text plus active and passive coupon lists, both
 * decoded as ActiveCoupon items.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CouponDetailResponse(

    @SerialName("activeCouponList")
    val activeCouponListResponse: List<ActiveCoupon>?,

    @SerialName("description")
    val descriptionResponse: String?,

    @SerialName("passiveCouponList")
    val passiveCouponListResponse: List<ActiveCoupon>?
)
