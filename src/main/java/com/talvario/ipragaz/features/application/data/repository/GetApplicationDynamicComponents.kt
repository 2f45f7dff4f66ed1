/*
 * Loads the at-home components first, then the dynamic components, and returns only the second
 * result.
 */
package com.talvario.ipragaz.features.application.data.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun ApplicationRepositoryImpl.getApplicationDynamicComponents(
    forceRefresh: Boolean
): Resource<List<DynamicComponent>> = coroutineScope {
    // Each await finishes before the next async starts, so the loads never overlap.
    async { loadAtHomeComponents() }.await()

    async { loadDynamicComponents(forceRefresh) }.await()
}
