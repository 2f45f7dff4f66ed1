package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.handleResponse
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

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
            apiCall = {
                fetchLocation(impl, userEntity)
            },
            onSuccess = { response ->
                UpdateUserLocation(impl).invoke(response)
            }
        )
}

/**
 * The server's city and county for the user: without a position it answers with the ones stored
 * on the account.
 */
private suspend fun fetchLocation(impl: ApplicationRepositoryImpl, userEntity: UserEntity) =
    impl.applicationServices.fetchLocation(latitude = null, longitude = null)
