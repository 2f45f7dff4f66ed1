package com.talvario.ipragaz.features.user.data.repository

import basketmodel.BasketEntity
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import usermodel.UserEntity

/**
 * Adds a product to the user's cart.
 * Uses city/county names from user (default "" if null).
 */
internal suspend fun UserCommonRepositoryImpl.addCartEntry(
    user: UserEntity,
    basket: BasketEntity,
    addToCartRequest: AddBasketRequest,
) = userServices.addCartEntry(
    cartId = user.userType?.userBasketId.orEmpty(),
    userGuid = basket.guid.orEmpty(),
    county = user.county?.name.orEmpty(),
    city = user.city?.name.orEmpty(),
    addToCartRequest = addToCartRequest,
)
