/*
 * Fetches splash keys for a user, sending an empty string when userToken is null.
 */
package com.talvario.ipragaz.features.application.data.repository

import h4.UserEntity

internal suspend fun ApplicationRepositoryImpl.checkSplashUser(userEntity: UserEntity) =
    dynamicTextKeys.fetchSplashKeys(
        userEntity.userToken ?: ""
    )
