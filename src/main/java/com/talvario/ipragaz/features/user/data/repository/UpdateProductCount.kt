package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.utility.handleResponse

/**
 * Reads the stored user and basket before the request, so both blocks see the values as they were
 * before this count update.
 */
suspend fun UserCommonRepositoryImpl.runUpdateProductCount(count: Int, request: AddBasketRequest) =
    run {
        val user = userDao.getUser()
        val basket = basketDao.getBasket()

        // The first block performs the update, the second receives the user for the failure path.
        handleResponse(
            { updateProductCountRequest(user, basket, count, request) },
            { toProductModel(it, user) },
        )
    }
