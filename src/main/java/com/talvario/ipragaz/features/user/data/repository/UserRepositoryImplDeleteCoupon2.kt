/*
 * Asks the shop API to remove a coupon from the basket's cart.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi
import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity

suspend fun deleteCoupon2(shopApi: ShopApi, basketProductModel: BasketEntity, couponCode: String?) {
    // A null basket id or coupon code is sent as an empty string, and fields is always FULL.
    shopApi.removeCoupon(
            cartId = basketProductModel.basketId.orEmpty(),
            fields = "FULL",
            code = couponCode.orEmpty()
        )
}
