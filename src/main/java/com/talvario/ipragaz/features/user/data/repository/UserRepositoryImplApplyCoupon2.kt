/*
 * Asks the shop API to check a coupon code against the basket's cart before applying it.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi
import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity

suspend fun applyCoupon2(shopApi: ShopApi, basketProductModel: BasketEntity, couponCode: String) {
    // A null basket id is sent as an empty string; the response is discarded.
    shopApi.checkCouponBeforeApply(
            cartId = basketProductModel.basketId.orEmpty(),
            code = couponCode
        )
}
