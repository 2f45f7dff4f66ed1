package com.talvario.ipragaz.features.user.data.repository

import basket.BasketEntity

/**
 * Sends the basket's coupon code with the reset code; a basket without a coupon sends an empty
 * string.
 */
private suspend fun UserRepositoryImpl.resetApplyCoupon(
    basket: BasketEntity,
    resetCode: String,
) {
    shopApi.applyCouponWithForceReset(basket.couponCode ?: "", resetCode)
}
