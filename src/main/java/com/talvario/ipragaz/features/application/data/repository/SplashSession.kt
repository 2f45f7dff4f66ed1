package com.talvario.ipragaz.features.application.data.repository

/**
 * Use-case that runs the repository's session step of the splash flow.
 */
class SplashSession(private val impl: ApplicationRepositoryImpl) {
    /**
     * All session logic lives in impl.loadSession.
     */
    suspend operator fun invoke() = impl.loadSession()
}
