/*
 * Fetches the special-products home screen in FULL mode for the user's city and county. On success
 * it converts the response to home items and stores them in the memory data source.
 */
package com.talvario.ipragaz.features.application.data.repository

import app.data.entity.name
import app.result.ApiResult
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.HomePageResponse
import com.talvario.utility.handleResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType

suspend fun ApplicationRepositoryImpl.loadSpecialProductScreens(
    userEntity: UserEntity
): ApiResult<Unit> {
    return handleResponse(
        apiCall = {
            apiService!!.fetchScreen(
                screenName = "mobil-special-products-homepage",
                userCity = userEntity.city?.name.orEmpty(),
                userCounty = userEntity.county?.name.orEmpty(),
                loadType = "FULL"
            )
        },
        onSuccess = { response ->
            try {
                // Unlike the on-way load, this passes true as the last toHomeItems argument. A
                // null userType still falls back to GUEST.
                val cacheEntry = memoryLocalDataSource.toHomeItems(response, userEntity.userType ?: UserType.GUEST, true)
                // If toHomeItems throws, this setter is skipped, and the catch below keeps the
                // exception from leaving onSuccess.
                memoryLocalDataSource.setSpecialProductItems(cacheEntry)
            } catch (_: Exception) {
                // A failed cache write is ignored.
            }
        }
    )
}
