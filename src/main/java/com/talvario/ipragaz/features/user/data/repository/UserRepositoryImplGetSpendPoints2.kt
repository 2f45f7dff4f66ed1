package com.talvario.ipragaz.features.user.data.repository

import user.entity.UserEntity

/**
 * A user with no city or county sends empty names.
 */
private suspend fun UserRepositoryImpl.getSpendPointsFor(user: UserEntity) = shopApi.getSpendPoints(
    city = user.city?.name.orEmpty(),
    countyName = user.county?.name.orEmpty(),
)
