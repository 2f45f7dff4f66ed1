/*
 * Wraps the favorites endpoints of a Retrofit service in repository calls that run on the IO
 * dispatcher. Each call goes through apiCall, which takes a request and a mapper; delete and
 * update throw away the response body, and the fetch converts the products using the stored user's
 * type.
 */
package com.talvario.ipragaz.features.favorites.data.repository

import app.result.ApiResult
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.utility.apiCall
import favoritesapi.FavoritesApi
import repository.FavoritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.mapping.toProduct
import retrofit2.Retrofit
import user.db.UserDao

class FavoritesRepositoryImpl(
    private val retrofit: Retrofit,
    private val userDao: UserDao
) : FavoritesRepository {
    /**
     * Lazy, so the Retrofit service is created on first use and then reused.
     */
    private val favoritesUsServices by lazy { retrofit.create(FavoritesApi::class.java) }

    /**
     * The product id is sent as the favorite id.
     */
    override suspend fun deleteFavorite(productId: String): ApiResult<Unit> =
        withContext(Dispatchers.IO) {
            apiCall(
                request = { favoritesUsServices.deleteFavorite(favoriteId = productId) },
                mapper = { _ -> },
            )
        }

    override suspend fun getFavorites(): ApiResult<List<Product>> =
        withContext(Dispatchers.IO) {
            // The user is read before the request so the mapper can pass its type to toProduct for
            // each product.
            val user = userDao.getUser()
            apiCall(
                request = { favoritesUsServices.getFavorites() },
                mapper = { response -> response.products.map { it.toProduct(user.userType!!) } },
            )
        }

    override suspend fun updateFavorites(productId: String): ApiResult<Unit> =
        withContext(Dispatchers.IO) {
            // Same as delete: only success or failure matters, not the body.
            apiCall(
                request = { favoritesUsServices.updateFavorites(productId = productId) },
                mapper = { _ -> },
            )
        }
}
