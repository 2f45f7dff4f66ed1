package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.response.AddBasketResponse
import productmapper.mapToModel
import userentity.UserEntity

/**
 * The non-null assertion throws if mapToModel returns null for this user type.
 */
private fun toProductModel(it: AddBasketResponse, currentUser: UserEntity): ProductModel =
    it.mapToModel(currentUser.userType)!!
