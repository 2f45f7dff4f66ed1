package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.HomePageResponse
import user.UserEntity

/**
 * Unlike the other loads, this call writes nothing to any cache.
 */
suspend fun ApplicationRepositoryImpl.fetchHomePage(userEntity: UserEntity): Resource<HomePageResponse> {
    return apiService!!.fetchScreen(
        screenName = "mobil-homepage",
        userCity = userEntity.city?.name.orEmpty(),
        userCounty = userEntity.county?.name.orEmpty(),
        loadType = "FULL"
    )
}
