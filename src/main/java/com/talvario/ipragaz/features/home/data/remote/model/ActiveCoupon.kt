/*
 * Holds one coupon decoded by kotlinx.serialization, including active and passive images as nested
 * CouponImage values; every field is nullable, so a JSON null in any key decodes without error.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName binds each JSON key to a differently named property, so properties can be renamed
 * freely but changing a SerialName string breaks decoding.
 */
@Serializable
@Keep
data class ActiveCoupon(
    @SerialName("couponAmount")
    val couponAmountResponse: Int?,
    @SerialName("couponCode")
    val couponCodeResponse: String?,
    @SerialName("couponEndDate")
    val couponEndDateResponse: String?,
    @SerialName("couponName")
    val couponNameResponse: String?,
    @SerialName("mobileCodeId")
    val mobileCodeIdResponse: String?,
    @SerialName("couponImage")
    val activeCouponImage: CouponImage?,
    @SerialName("passiveCouponImage")
    val passiveCouponImage: CouponImage?,
    @SerialName("smsRetryAllowed")
    val smsRetryAllowedResponse: Boolean?
)
