package com.talvario.ipragaz.features.user.data.repository

import basketentity.BasketEntity
import basketmapper.toBasket
import basketmodel.Basket
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.BasketResponse
import extensions.intOrZero
import userentity.UserEntity

/**
 * Registered users always read the "current" cart; other users read the cart of the stored
 * basket's type. A missing user type sends an empty basket id.
 */
internal suspend fun UserCommonRepositoryImpl.fetchBasketItem(
    user: UserEntity,
    basket: BasketEntity
) = shopApi.getCart(
    userBasketId = user.userType?.userBasketId ?: "",
    basketType = if (user.userType == UserType.REGISTERED) "current" else basket.basketType
)

internal suspend fun UserCommonRepositoryImpl.updateBasketQuantity(
    basket: BasketEntity,
    user: UserEntity,
    response: BasketResponse
): Basket {
    // A null item count is stored as null, not zero.
    basketDao.update(basket.copy(quantity = response.deliveryItemsQuantity?.intOrZero()))
    return response.toBasket(user.userType)
}
