package com.talvario.ipragaz.features.application.data.repository

/**
 * Requests the store, sending an empty string when the argument is null.
 */
internal suspend fun ApplicationRepositoryImpl.fetchStore(storeResponse: String?) =
    applicationServices.getStore(storeResponse.orEmpty())
