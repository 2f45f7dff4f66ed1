/*
 * Builds the my-coupons screen model from a coupon detail response. The active and passive lists
 * are each mapped to MyCoupon items, and the response description becomes the screen title.
 * CouponGroup is both an import alias for MyCouponScreenUIModel and a private function. The return
 * type uses the alias, while the final call goes through the private function, whose parameter
 * names it matches.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.model.MyCoupon
import app.model.MyCouponScreenUIModel
import app.model.MyCouponScreenUIModel as CouponGroup
import app.ui.orZero
import util.orFalse
import com.talvario.ipragaz.features.home.data.remote.model.CouponDetailResponse

internal fun CouponDetailResponse.toCouponGroup(): CouponGroup {
    // A null list gives an empty one, and each amount passes through orZero before " TL" is
    // appended, so 25 becomes "25 TL".
    val active = activeCouponListResponse.orEmpty().map {
        CouponItem(
            mobileCodeId = it.mobileCodeIdResponse.orEmpty(),
            activeImg = it.activeCouponImage?.urlResponse.orEmpty(),
            couponName = it.couponNameResponse.orEmpty(),
            couponAmaount = "${it.couponAmountResponse.orZero()} TL",
            couponEndDate = it.couponEndDateResponse.orEmpty(),
            couponCode = it.couponCodeResponse.orEmpty(),
            smsRetryAllowed = it.smsRetryAllowedResponse.orFalse()
        )
    }

    // Passive coupons are mapped the same way, except that the image comes from passiveCouponImage
    // but still fills the activeImg slot.
    val passive = passiveCouponListResponse.orEmpty().map {
        CouponItem(
            mobileCodeId = it.mobileCodeIdResponse.orEmpty(),
            activeImg = it.passiveCouponImage?.urlResponse.orEmpty(),
            couponName = it.couponNameResponse.orEmpty(),
            couponAmaount = "${it.couponAmountResponse.orZero()} TL",
            couponEndDate = it.couponEndDateResponse.orEmpty(),
            couponCode = it.couponCodeResponse.orEmpty(),
            smsRetryAllowed = it.smsRetryAllowedResponse.orFalse()
        )
    }

    // Only the three derived values are passed, and the description ends up as the title.
    return CouponGroup(
        activeCouponList = active,
        description = descriptionResponse.orEmpty(),
        passiveCouponList = passive
    )
}

// The coupon and its group under the names this mapping builds them by.
private fun CouponItem(
    mobileCodeId: String, activeImg: String, couponName: String, couponAmaount: String, couponEndDate: String,
    couponCode: String, smsRetryAllowed: Boolean
) = MyCoupon(mobileCodeId, activeImg, couponName, couponAmaount, couponEndDate, couponCode, smsRetryAllowed)

/**
 * Maps the mapping's own names onto title, activeCoupons and passiveCoupons.
 */
private fun CouponGroup(activeCouponList: List<MyCoupon>, description: String, passiveCouponList: List<MyCoupon>) =
    MyCouponScreenUIModel(title = description, activeCoupons = activeCouponList, passiveCoupons = passiveCouponList)
