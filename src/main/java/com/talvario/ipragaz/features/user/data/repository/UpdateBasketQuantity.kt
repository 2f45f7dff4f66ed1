package com.talvario.ipragaz.features.user.data.repository

import basketmodel.BasketEntity
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.response.AddBasketResponse
import extensions.intOrZero
import mappers.toProductModel
import usermodel.UserEntity

/** Updates local basket quantity and maps response to ProductModel. */
internal suspend fun UserCommonRepositoryImpl.updateBasketQuantity(user: UserEntity, basket: BasketEntity, response: AddBasketResponse): ProductModel {
    // A missing total quantity is saved as 0.
    basketDao.insert(basket.copy(quantity = response.totalQuantityResponse.intOrZero()))
    // The quantity is already saved when this throws on a null mapping result.
    return response.toProductModel(user.userType)!!
}
