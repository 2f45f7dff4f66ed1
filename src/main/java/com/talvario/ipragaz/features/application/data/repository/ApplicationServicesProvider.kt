package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.ApplicationService

/**
 * Lazy initializer of the [DynamicTextKeys] service used by [ApplicationRepositoryImpl].
 */
internal class ApplicationServicesProvider(
    private val repository: ApplicationRepositoryImpl
    ) : () -> ApplicationService{

    /**
     * Creates the [DynamicTextKeys] service through the repository's service locator.
     *
     * @return The created [DynamicTextKeys] service
     */
    override fun invoke(): ApplicationService {
        // Resolved on each call, so the provider itself holds no instance; any caching is left to
        // whoever invokes it.
        return repository.retrofit.create(ApplicationService::class.java)
    }
}
