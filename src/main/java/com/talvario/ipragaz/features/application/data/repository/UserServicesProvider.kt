/*
 * Supplies ShopApi as a no-argument function, and each call asks the repository's Retrofit
 * instance to create a fresh proxy.
 */
package com.talvario.ipragaz.features.application.data.repository

import app.api.ShopApi

class UserServicesProvider(private val repository: ApplicationRepositoryImpl) : () -> ShopApi {
    override fun invoke(): ShopApi {
        return repository.retrofit.create(ShopApi::class.java)
    }
}
