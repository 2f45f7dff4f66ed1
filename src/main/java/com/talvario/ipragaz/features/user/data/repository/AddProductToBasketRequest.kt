/*
 * Sends a cart entry for the locally stored basket and, on success, updates that basket's product
 * count and maps the response to a product.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.utility.handleResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

/**
 * The basket is read once, before the call, and the same entity is reused for the update.
 */
internal suspend fun UserCommonRepositoryImpl.addProductToBasketRequest(user: UserEntity, addToCartRequest: AddBasketRequest) =
        basketDao.getBasket().let { basket ->
            handleResponse(
                apiCall = {
                    addCartEntry(user, basket, addToCartRequest)
                },
                onSuccess = { response -> updateBasketQuantity(user, basket, response) },
            )
        }
