/*
 * Promotes the stored user to the registered type, waits for getBasket, then inserts a local
 * basket row keyed by the registered type's basket id.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun UserCommonRepositoryImpl.setRegisterUser(): Unit {
    val user = userDao.getUser()
    userDao.updateUser(
        user.copy(
            userType = UserType.REGISTERED
        )
    )
    coroutineScope {
        // Awaited at once, so getBasket completes before the insert below.
        async { getBasket() }.await()
    }
    basketDao.insertBasket(
        BasketEntity(basketId = UserType.REGISTERED.userBasketId)
    )
}
