/*
 * Maps an add-basket response to a product model for the current user's type, treating a missing
 * type as guest.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.response.AddBasketResponse
import app.mapping.toProductModel
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

/**
 * The !! throws if the mapping returns null.
 */
internal fun toProductModel(it: AddBasketResponse, currentUser: UserEntity): ProductModel =
    it.toProductModel(currentUser.userType ?: UserType.GUEST)!!
