package com.talvario.ipragaz.features.user.data.repository

import app.api.ShopApi

// Lazily creates the service from the repository's service factory.
internal class UserServicesProvider(private val repository: UserCommonRepositoryImpl) :
    () -> ShopApi {
    /**
     * Each invocation asks the factory again, so no instance is cached here.
     */
    override fun invoke(): ShopApi = repository.retrofit.create(ShopApi::class.java)
}
