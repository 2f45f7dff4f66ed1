package com.talvario.ipragaz.features.user.data.repository

import basketentity.BasketEntity
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import userentity.UserEntity

/**
 * A missing user type, product id, city or county is sent as an empty string rather than aborting
 * the request.
 */
private suspend fun UserCommonRepositoryImpl.updateProductCountRequest(
    currentUser: UserEntity,
    oldBasketItem: BasketEntity,
    productCount: Int,
    productUpdateRequest: AddBasketRequest
) = shopApi.updateCartEntry(
    userId = currentUser.userType?.getUserBasketId() ?: "",
    productCode = oldBasketItem.productId ?: "",
    quantity = productCount,
    cityCode = currentUser.city?.code ?: "",
    countyCode = currentUser.county?.code ?: "",
    requestBody = productUpdateRequest
)
