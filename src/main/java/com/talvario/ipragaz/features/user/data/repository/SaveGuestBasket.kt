/*
 * Records the cart id returned for a guest in the local basket row, while other user types leave
 * the row untouched.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.BasketResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

/** Saves the guest basket (cart) GUID into local BasketEntity for GUEST users. */
internal suspend fun UserCommonRepositoryImpl.saveGuestBasket(user: UserEntity, response: BasketResponse) {
    val isGuest = user.userType == UserType.GUEST
    if (!isGuest) return
    val basketEntity = basketDao.getBasket()
    // A null guid is stored as an empty id, replacing any previous one.
    val updated = basketEntity.copy(basketId = response.guid.orEmpty())
    basketDao.insert(updated)
}
