/*
 * Retrofit suspend calls that list, add and remove the current user's favourites. Adding sends the
 * product code as a query parameter, while deleting puts it in the path.
 */
package favoritesapi

import com.talvario.ipragaz.features.favorites.data.remote.model.response.FavoritesResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for the signed-in user's favourite products, keyed by product code.
 */
interface FavoritesApi {

    @GET("occ/v2/demo-shop/users/current/favorites")
    suspend fun getFavorites(): FavoritesResponse

    @POST("occ/v2/demo-shop/users/current/favorites")
    suspend fun updateFavorites(@Query("productCode") productId: String): Unit

    /**
     * favoriteId fills the productCode path segment, and Retrofit URL-encodes it by default.
     */
    @DELETE("occ/v2/demo-shop/users/current/favorites/{productCode}")
    suspend fun deleteFavorite(@Path("productCode") favoriteId: String): Unit
}
