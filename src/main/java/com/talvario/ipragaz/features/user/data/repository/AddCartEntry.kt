package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

/**
 * Adds a product to the user's cart.
 * Uses city/county names from user (default "" if null).
 */
internal suspend fun UserCommonRepositoryImpl.addCartEntry(
    user: UserEntity,
    basket: BasketEntity,
    addToCartRequest: AddBasketRequest,
) = userServices.addCartEntry(
    userId = user.userType?.userBasketId.orEmpty(),
    cartId = basket.basketId.orEmpty(),
    countyCode = user.county?.countyId.orEmpty(),
    cityCode = user.city?.cityId.orEmpty(),
    body = addToCartRequest,
)
