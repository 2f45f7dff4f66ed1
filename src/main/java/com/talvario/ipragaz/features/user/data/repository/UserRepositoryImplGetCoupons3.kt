/*
 * Turns each coupon response into a basket Coupon, keeping list order and replacing missing text
 * fields with empty strings.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.basket.domain.model.Coupon
import com.talvario.ipragaz.features.home.data.remote.model.CouponResponse

internal fun toCoupons(responses: List<CouponResponse>) = responses.map {
    // A missing campaign id becomes 0, and the two unnamed arguments are always null.
    Coupon(
        couponTitle = it.couponTitle.orEmpty(),
        couponDetail = it.couponDescription.orEmpty(),
        couponId = it.campaignId ?: 0,
        mobileCode = it.mobileCode.orEmpty(),
        null,
        null,
        // A missing "used" value counts as used.
        isAdded = it.used != 0
    )
}
