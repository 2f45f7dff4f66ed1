package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.handleResponse
import userdata.UserEntity

/**
 * Use-case orchestrating the location side of splash: fetches the resolved
 * county/city for the user and writes them into the local user store.
 */
class SplashLocation(
    private val impl: ApplicationRepositoryImpl,
    private val userEntity: UserEntity
) {
    /**
     * The stored location is updated only after fetchLocation returns a response for
     * handleResponse to map.
     */
    suspend operator fun invoke() =
        handleResponse(
            call = {
                fetchLocation(impl, userEntity)
            },
            mapper = { response ->
                UpdateUserLocation(impl).invoke(response)
            }
        )
}
