/*
 * Fetches the customer's coupons for the basket's cart from the shop API and returns that result
 * unchanged; a null basket id becomes an empty string.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi
import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity

suspend fun getCoupons2(shopApi: ShopApi, basketProductModel: BasketEntity) = shopApi.getCustomerCoupons(basketProductModel.basketId.orEmpty())
