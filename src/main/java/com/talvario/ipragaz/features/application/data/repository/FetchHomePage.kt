/*
 * Requests the "mobil-homepage" screen in FULL load mode for the user's city and county, sending
 * an empty string for either when it is null, and returns the response uncached; throws if
 * apiService is null.
 */
package com.talvario.ipragaz.features.application.data.repository

import app.data.entity.name
import app.result.ApiResult
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.HomePageResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

suspend fun ApplicationRepositoryImpl.fetchHomePage(userEntity: UserEntity): HomePageResponse {
    return apiService!!.fetchScreen(
        screenName = "mobil-homepage",
        userCity = userEntity.city?.name.orEmpty(),
        userCounty = userEntity.county?.name.orEmpty(),
        loadType = "FULL"
    )
}
