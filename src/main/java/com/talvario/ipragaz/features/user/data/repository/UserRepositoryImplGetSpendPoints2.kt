/*
 * Asks the shop API for spend points in the user's city and county, sending an empty id when
 * either is missing.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

internal suspend fun UserRepositoryImpl.getSpendPointsFor(user: UserEntity) = shopApi.getSpendPoints(
    city = user.city?.cityId.orEmpty(),
    county = user.county?.countyId.orEmpty(),
)
