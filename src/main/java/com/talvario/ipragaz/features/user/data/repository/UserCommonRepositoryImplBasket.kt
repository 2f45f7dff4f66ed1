/*
 * Loads the basket through the fetch-then-update pair and retries once, after refreshing the user,
 * when the first call fails with an unknown basket quantity error. Both attempts reuse the user
 * and basket read locally before the first call, and each async block is awaited at once, so the
 * steps run in order.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.result.ApiResult
import com.talvario.ipragaz.features.basket.domain.model.BasketModel as Basket
import com.talvario.common.ApplixusThrowable
import com.talvario.utility.callForResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun UserCommonRepositoryImpl.getBasket(): ApiResult<Basket> = coroutineScope {
        val user = userDao.getUser()
        val basket = basketDao.getBasket()
        callForResponse(
            callApi = {
                fetchBasketItem(user = user, basket = basket)
            },
            mapFunction = {
                updateBasketQuantity(basket = basket, user = user, response = it)
            }
        ).let {
            // Any other result, success or error, is returned unchanged.
            if ((it as? ApiResult.Error)?.throwable is ApplixusThrowable.UnknownBasketQuantityError) {
                async {
                    getUser()
                }.await()
                // Runs whatever the refresh returned; this result is returned as is, with no
                // further retry.
                async {
                    callForResponse(
                        callApi = {
                            fetchBasketItem(user = user, basket = basket)
                        },
                        mapFunction = {
                            updateBasketQuantity(basket = basket, user = user, response = it)
                        }
                    )
                }.await()
            } else {
                it
            }
        }
    }
