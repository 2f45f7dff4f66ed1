/*
 * Changes an existing cart entry through the shop API and stores the server's total quantity in
 * the local basket. It takes the same steps as addProductToBasket: the ids come from the stored
 * user and basket, and a missing city, county or user id becomes an empty string. A missing user
 * type maps the product as GUEST.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.ui.intOrZero
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.utility.executeSafely
import kotlinx.coroutines.CoroutineScope as CollectorScope
import app.mapping.toProductModel
import app.api.changeCartEntry
import app.data.entity.id
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import app.result.ApiResult

suspend fun CollectorScope.changeEntries(
    repository: UserCommonRepositoryImpl,
    request: AddBasketRequest
): ApiResult<ProductModel> {
    val user = repository.userDao.getUser()
    val basket = repository.basketDao.getBasket()
    // Unlike the add path, any error here is returned to the caller, including an unknown basket
    // quantity, and there is no recovery or retry.
    return executeSafely(
        block = {
            repository.shopApi.changeCartEntry(
                basketId = user.userType?.userBasketId.orEmpty(),
                productId = basket.basketId.orEmpty(),
                cityId = user.city?.id.orEmpty(),
                regionId = user.county?.id.orEmpty(),
                request = request
            )
        },
        mapper = { response ->
            val currentBasket = repository.basketDao.getBasket()
            val updatedBasket =
                currentBasket.copy(basketProductsCount = response.totalQuantityResponse.intOrZero())
            repository.basketDao.updateBasket(updatedBasket)

            response.toProductModel(user.userType ?: UserType.GUEST)!!
        }
    )
}
