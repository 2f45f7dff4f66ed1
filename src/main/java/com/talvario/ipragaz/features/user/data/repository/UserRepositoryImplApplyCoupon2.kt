package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi
import basket.BasketEntity

/**
 * A missing cart id is sent as an empty string; the coupon is only checked here, not applied.
 */
suspend fun applyCoupon2(shopApi: ShopApi, basketProductModel: BasketEntity, couponCode: String) {
    shopApi.checkCouponBeforeApply(
            cartId = basketProductModel.cartId.orEmpty(),
            coupon = couponCode
        )
}
