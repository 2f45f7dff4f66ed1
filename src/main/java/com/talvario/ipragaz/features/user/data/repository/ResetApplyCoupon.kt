/*
 * Calls the shop API's force-reset coupon apply for a basket.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity

internal suspend fun UserRepositoryImpl.resetApplyCoupon(
    basket: BasketEntity,
    resetCode: String,
) {
    // A null basket id is sent as an empty string.
    shopApi.applyCouponWithForceReset(basket.basketId ?: "", resetCode)
}
