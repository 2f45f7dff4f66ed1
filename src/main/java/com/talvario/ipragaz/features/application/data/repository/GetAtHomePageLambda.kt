/*
 * Fetches the home page for a user through handleResponse and passes the response to
 * processHomePageResponse, which stores labels and home items.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.handleResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

internal suspend fun ApplicationRepositoryImpl.getAtHomePageResult(userEntity: UserEntity) =
    handleResponse(
        { fetchHomePage(userEntity) },
    ) { homePageResponse ->
        processHomePageResponse(homePageResponse, userEntity)
    }
