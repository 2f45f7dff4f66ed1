/*
 * Requests a new cart keyed by the user's basket id, which is empty when absent.
 */
package com.talvario.ipragaz.features.user.data.repository

import usermodel.UserEntity

internal suspend fun UserCommonRepositoryImpl.createCartForBasket(user: UserEntity) =
    userServices.createCart(user.userType?.userBasketId.orEmpty())
