package com.talvario.ipragaz.features.user.data.repository

import app.model.MyCoupon
import app.model.MyCouponScreenUIModel
import com.talvario.ipragaz.features.home.data.remote.model.CouponDetailResponse

/**
 * A missing active or passive list becomes an empty list, so the group always holds two lists.
 * Both lists build their items the same way.
 */
internal fun CouponDetailResponse.toCouponGroup(): MyCouponScreenUIModel {
    val active = activeCouponListResponse.orEmpty().map {
        MyCoupon(
            couponId = it.mobileCodeIdResponse.orEmpty(),
            thumbnail = it.activeCouponImage?.urlResponse.orEmpty(),
            title = it.couponNameResponse.orEmpty(),
            price = "${it.couponAmountResponse ?: 0} TL",
            lastUseDate = it.couponEndDateResponse.orEmpty(),
            couponCode = it.couponCodeResponse.orEmpty(),
            isSentCode = it.smsRetryAllowedResponse ?: false
        )
    }

    // Passive items put their passive image into the same image field that active items use.
    val passive = passiveCouponListResponse.orEmpty().map {
        MyCoupon(
            couponId = it.mobileCodeIdResponse.orEmpty(),
            thumbnail = it.passiveCouponImage?.urlResponse.orEmpty(),
            title = it.couponNameResponse.orEmpty(),
            price = "${it.couponAmountResponse ?: 0} TL",
            lastUseDate = it.couponEndDateResponse.orEmpty(),
            couponCode = it.couponCodeResponse.orEmpty(),
            isSentCode = it.smsRetryAllowedResponse ?: false
        )
    }

    return MyCouponScreenUIModel(
        title = descriptionResponse.orEmpty(),
        activeCoupons = active,
        passiveCoupons = passive
    )
}
