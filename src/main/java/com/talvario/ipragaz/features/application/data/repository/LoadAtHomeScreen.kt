package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.HomePageResponse
import com.talvario.utility.handleResponse
import user.UserEntity

/**
 * On a successful fetch the response is cached in homePageCache with the flag false; a failed call
 * leaves the cache untouched.
 */
suspend fun ApplicationRepositoryImpl.loadAtHomeScreen(
    userEntity: UserEntity
): Resource<HomePageResponse> {
    // Missing city or county names are sent as empty strings rather than null.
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
            val cacheEntry = memoryDataSource.toCacheEntry(response, userEntity.userType, false)
            memoryDataSource.homePageCache.save(cacheEntry)
        }
    )
}
