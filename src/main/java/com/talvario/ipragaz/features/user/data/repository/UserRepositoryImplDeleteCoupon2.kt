package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi
import basket.BasketEntity

/**
 * A missing cart id becomes an empty string, and the address id is always the fixed value "FULL".
 */
suspend fun deleteCoupon2(shopApi: ShopApi, basketProductModel: BasketEntity, couponCode: String?) {
    shopApi.removeCoupon(
            cartId = basketProductModel.cartId.orEmpty(),
            addressId = "FULL",
            coupon = couponCode
        )
}
