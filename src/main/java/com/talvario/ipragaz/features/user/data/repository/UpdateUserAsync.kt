/*
 * Loads the user inside a child coroutine of the caller's scope.
 */
package com.talvario.ipragaz.features.user.data.repository

import kotlinx.coroutines.CoroutineScope as CollectorScope
import kotlinx.coroutines.async

/**
 * Awaits at once, so the caller suspends until loading ends; await rethrows failures.
 */
private suspend fun UserRepositoryImpl.updateUserAsync(
    collectorScope: CollectorScope
) = collectorScope
    .async { loadUserInDispatcher() }
    .await()
