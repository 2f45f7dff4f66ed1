/*
 * Fetches the on-way home screen in FULL mode for the user's city and county, with an empty string
 * for any missing one.
 */
package com.talvario.ipragaz.features.application.data.repository

import app.data.entity.name
import app.result.ApiResult
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.HomePageResponse
import com.talvario.utility.handleResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType

suspend fun ApplicationRepositoryImpl.loadAtHomeScreen(
    userEntity: UserEntity
): ApiResult<Unit> {
    // Only onSuccess touches the cache: the response becomes home items and is stored as on-way
    // items. A null userType counts as GUEST, and false is passed as the last toHomeItems
    // argument.
    return handleResponse(
        apiCall = {
            apiService!!.fetchScreen(
                screenName = "mobil-on-way-homepage",
                userCity = userEntity.city?.name.orEmpty(),
                userCounty = userEntity.county?.name.orEmpty(),
                loadType = "FULL"
            )
        },
        onSuccess = { response ->
            val cacheEntry = memoryLocalDataSource.toHomeItems(response, userEntity.userType ?: UserType.GUEST, false)
            memoryLocalDataSource.setOnWayItems(cacheEntry)
        }
    )
}
