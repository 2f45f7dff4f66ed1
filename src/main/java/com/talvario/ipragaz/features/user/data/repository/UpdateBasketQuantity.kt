/*
 * Writes the server's total quantity into the local basket, then converts the add-to-cart response
 * into a product model for the caller.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.basket.data.local.db.entity.BasketEntity
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.response.AddBasketResponse
import app.mapping.toProductModel
import app.ui.intOrZero
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

/** Updates local basket quantity and maps response to ProductModel. */
internal suspend fun UserCommonRepositoryImpl.updateBasketQuantity(user: UserEntity, basket: BasketEntity, response: AddBasketResponse): ProductModel {
    // Copying keeps the basket's other fields, so only the product count changes.
    basketDao.insertBasket(basket.copy(basketProductsCount = response.totalQuantityResponse.intOrZero()))
    // A missing user type is mapped as GUEST.
    return response.toProductModel(user.userType ?: UserType.GUEST)!!
}
