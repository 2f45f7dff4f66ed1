/*
 * Creates a cart through the user service and, on a successful response, stores the returned cart
 * id locally for guest users.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.utility.handleResponse
import usermodel.UserEntity

internal suspend fun UserCommonRepositoryImpl.addBasketForGuest(user: UserEntity) =
        handleResponse(
            apiCall = { createCartForBasket(user) },
            onSuccess = { response -> saveGuestBasket(user, response) },
        )
