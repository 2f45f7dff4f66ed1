/*
 * Loads the stored basket, fetches its cart for the user's type, saves the returned item quantity
 * locally and maps the response into a result.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.utility.handleResponse
import mapper.ResponseMapper
import user.UserEntity
import util.intOrZero

suspend fun UserCommonRepositoryImpl.fetchCartForBasket(
    user: UserEntity
) = basketDao.getBasket().let { basket ->
    return@let handleResponse({ shopApi().getCart(user.userType?.userBasketId ?: "", basket.basketId ?: "") }) { response ->
        basketDao.saveBasket(
            basket.copy(
                quantity = response.deliveryItemsQuantity?.let { intOrZero(it) }
            )
        )
        ResponseMapper.toResult(response, user.userType)
    }
}
