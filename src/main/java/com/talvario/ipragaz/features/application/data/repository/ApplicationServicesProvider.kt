package com.talvario.ipragaz.features.application.data.repository

import api.DynamicTextKeys

/**
 * Lazy initializer of the [DynamicTextKeys] service used by [ApplicationRepositoryImpl].
 */
internal class ApplicationServicesProvider(
    private val repository: ApplicationRepositoryImpl
    ) : () -> DynamicTextKeys{

    /**
     * Creates the [DynamicTextKeys] service through the repository's service locator.
     *
     * @return The created [DynamicTextKeys] service
     */
    override fun invoke(): DynamicTextKeys {
        // Resolved on each call, so the provider itself holds no instance; any caching is left to
        // whoever invokes it.
        return repository.serviceLocator.get(DynamicTextKeys::class.java)
    }
}
