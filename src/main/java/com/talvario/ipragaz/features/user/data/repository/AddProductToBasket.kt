/*
 * Adds a product to the cart through the shop API and keeps the stored basket count in step with
 * the reply. Ids sent with the call come from the local user and basket rows, with empty strings
 * for missing values. On success the mapper saves the returned total quantity and builds a
 * ProductModel. An UnknownBasketQuantityError instead triggers cart creation and a second add.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.ui.intOrZero
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.utility.executeSafely
import kotlinx.coroutines.CoroutineScope as CollectorScope
import kotlinx.coroutines.async
import app.mapping.toProductModel
import app.api.addCartEntry
import app.data.entity.id
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import app.result.ApiResult

suspend fun CollectorScope.addProductToBasket(
    repository: UserCommonRepositoryImpl,
    request: AddBasketRequest
): ApiResult<ProductModel> {
    val user = repository.userDao.getUser()
    val basket = repository.basketDao.getBasket()

    // The mapper reads the basket again after the call instead of reusing the copy read above, and
    // changes only its product count. It needs toProductModel to return non-null, and a null
    // throws.
    val result = executeSafely(
        block = {
            repository.shopApi.addCartEntry(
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

    // An unknown basket quantity triggers a recovery step, then the add is tried again.
    if (result is ApiResult.Error && result.throwable is ApplixusThrowable.UnknownBasketQuantityError) {
        // Awaiting in place makes cart creation finish before the retry starts.
        async { repository.createCartForBasket(user) }.await()
        // The user is read again after recovery, and the retry's result is returned as it is.
        return async { repository.addProductToBasketRequest(repository.userDao.getUser(), request) }.await()
    }

    return result
}
