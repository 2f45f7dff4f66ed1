package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.handleResponse
import user.UserEntity

/**
 * The remote call's response is handed to processHomePageResponse, which saves labels and fills
 * the memory cache.
 */
internal suspend fun ApplicationRepositoryImpl.getAtHomePageResult(userEntity: UserEntity) =
    handleResponse(
        { getAtHomePageRemote(userEntity) },
    ) { homePageResponse ->
        processHomePageResponse(homePageResponse, userEntity)
    }
