package com.talvario.ipragaz.features.user.data.repository

import app.model.CouponItem
import app.model.CouponGroup
import app.ui.orZero
import app.util.orFalse
import com.talvario.ipragaz.features.home.data.remote.model.CouponDetailResponse

/**
 * A missing active or passive list becomes an empty list, so the group always holds two lists.
 * Both lists build their items the same way.
 */
private fun CouponDetailResponse.toCouponGroup(): CouponGroup {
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

    // Passive items put their passive image into the same image field that active items use.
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

    return CouponGroup(
        activeCouponList = active,
        description = descriptionResponse.orEmpty(),
        passiveCouponList = passive
    )
}
