/*
 * Resyncs after storing by delegating straight to getApplicationDynamicComponents.
 */
package com.talvario.ipragaz.features.application.data.repository

suspend fun ApplicationRepositoryImpl.syncDynamicComponentsAfterStore() = getApplicationDynamicComponents()
