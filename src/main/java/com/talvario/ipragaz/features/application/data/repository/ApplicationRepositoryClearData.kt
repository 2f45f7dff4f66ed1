package com.talvario.ipragaz.features.application.data.repository

/**
 * Runs the splash step of clearing the data.
 *
 * @return The result of [ApplicationRepositoryImpl.clearSplashData].
 */
internal suspend fun ApplicationRepositoryImpl.clearDataSplash() = clearData()
