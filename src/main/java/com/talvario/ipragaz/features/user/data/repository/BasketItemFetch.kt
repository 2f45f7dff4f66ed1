/*
 * Fetches the remote cart for the stored user and basket, and records the returned delivery item
 * count in the local basket before mapping the response.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity
import basketmapper.toBasket
import com.talvario.ipragaz.features.basket.domain.model.BasketModel
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.BasketResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

internal suspend fun UserCommonRepositoryImpl.fetchBasketItem(
    user: UserEntity,
    basket: BasketEntity
) = shopApi.getCart(
    userId = user.userType?.userBasketId ?: "",
    cartId = if (user.userType == UserType.REGISTERED) "current" else basket.basketId.orEmpty()
)

internal suspend fun UserCommonRepositoryImpl.updateBasketQuantity(
    basket: BasketEntity,
    user: UserEntity,
    response: BasketResponse
): BasketModel {
    // A missing quantity is stored as 0.
    basketDao.insertBasket(basket.copy(basketProductsCount = response.deliveryItemsQuantity ?: 0))
    return response.toBasket(user.userType)
}
