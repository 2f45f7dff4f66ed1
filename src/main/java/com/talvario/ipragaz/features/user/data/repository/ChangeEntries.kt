package com.talvario.ipragaz.features.user.data.repository

import app.ui.intOrZero
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.utility.executeSafely
import coroutine.CollectorScope
import mapper.toProductModel
import app.result.ApiResult

/**
 * Changes an existing cart entry with the same ids and local basket update as adding, but with no
 * retry on failure.
 */
suspend fun CollectorScope.changeEntries(
    repository: UserCommonRepositoryImpl,
    request: AddBasketRequest
): ApiResult<ProductModel> {
    val user = repository.userDao.getUser()
    val basket = repository.basketDao.getBasket()
    // The basket is read again inside the mapper so the copy keeps any local change made during
    // the call; a missing total quantity stores 0.
    return executeSafely(
        block = {
            repository.shopApi.changeCartEntry(
                basketId = user.userType?.userBasketId.orEmpty(),
                productId = basket.productId.orEmpty(),
                cityId = user.city?.id.orEmpty(),
                regionId = user.county?.id.orEmpty(),
                request = request
            )
        },
        mapper = { response ->
            val currentBasket = repository.basketDao.getBasket()
            val updatedBasket =
                currentBasket.copy(quantity = response.totalQuantityResponse.intOrZero())
            repository.basketDao.updateBasket(updatedBasket)

            response.toProductModel(user.userType)
        }
    )
}
