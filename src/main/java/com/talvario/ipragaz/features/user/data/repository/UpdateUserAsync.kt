package com.talvario.ipragaz.features.user.data.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs the user load in the collector scope and suspends until it finishes, returning its result.
 */
internal suspend fun UserRepositoryImpl.updateUserAsync() = coroutineScope {
    async { loadUserInDispatcher() }
        .await()
}
