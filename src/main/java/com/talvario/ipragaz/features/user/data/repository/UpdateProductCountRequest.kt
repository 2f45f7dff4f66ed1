/*
 * Sends a cart-entry update for an existing basket item, using the user type's basket id as user,
 * the item's basket id as cart, and the product count as entry number.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

/**
 * Null ids are sent as empty strings.
 */
internal suspend fun UserCommonRepositoryImpl.updateProductCountRequest(
    currentUser: UserEntity,
    oldBasketItem: BasketEntity,
    productCount: Int,
    productUpdateRequest: AddBasketRequest
) = shopApi.updateCartEntry(
    userId = currentUser.userType?.userBasketId ?: "",
    cartId = oldBasketItem.basketId ?: "",
    entryNumber = productCount,
    cityCode = currentUser.city?.cityId ?: "",
    countyCode = currentUser.county?.countyId ?: "",
    body = productUpdateRequest
)
