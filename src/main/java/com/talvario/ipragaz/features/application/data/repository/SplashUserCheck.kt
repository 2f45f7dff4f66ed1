package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

/**
 * A missing user token is sent as an empty string rather than null.
 */
internal suspend fun ApplicationRepositoryImpl.checkSplashUser(userEntity: UserEntity) =
    dynamicTextKeys.fetchSplashKeys(
        userEntity.userToken ?: ""
    )
