/*
 * Requests a new cart for the user's type, then reconciles it with the locally stored basket:
 * registered users get a merge, and guests have the new cart id saved locally.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.utility.handleResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

suspend fun UserCommonRepositoryImpl.createCartForBasket(
    user: UserEntity
) = handleResponse({
    shopApi.createCart(user.userType?.userBasketId ?: "")
}) { response ->
    val basket = basketDao.getBasket()
    // A registered user's new cart absorbs the locally stored cart when the two differ
    if (user.userType == UserType.REGISTERED) {
        val registeredUserId = UserType.REGISTERED.userBasketId
        // Merge only when the stored id is neither the registered user's own basket id nor the id
        // just returned; the merge outcome is not acted on.
        if (basket.basketId ?: "" != registeredUserId) {
            if (basket.basketId ?: "" != (response.guid ?: "")) {
                handleResponse({
                    shopApi.mergeCart(basket.basketId ?: "", response.guid ?: "")
                }) {
                }
            }
        }
    }

    if (user.userType == UserType.GUEST) {
        basketDao.insertBasket(
            basket.copy(
                basketId = response.guid ?: ""
            )
        )
    }
}
