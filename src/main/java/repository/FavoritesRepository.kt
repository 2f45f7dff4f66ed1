/*
 * The user's favourite products: listing them, and updating or deleting one by product id.
 */
package repository

import app.result.ApiResult
import com.talvario.ipragaz.features.home.domain.model.Product

interface FavoritesRepository {
    suspend fun deleteFavorite(productId: String): ApiResult<Unit>

    suspend fun getFavorites(): ApiResult<List<Product>>

    suspend fun updateFavorites(productId: String): ApiResult<Unit>
}
