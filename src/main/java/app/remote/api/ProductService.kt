/*
 * Declares the Retrofit endpoints for a catalog category, a single product, paged product search
 * and a favourites check. Each is a suspend call that returns the parsed response body. The two
 * extension functions below map the caller's parameter names (code, offset, count, cityId,
 * countyId) onto the interface's query names.
 */
package app.remote.api

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import com.talvario.ipragaz.features.products.data.remote.model.request.IsFavoriCheckRequest
import com.talvario.ipragaz.features.products.data.remote.model.response.CategoryResponse
import com.talvario.ipragaz.features.products.data.remote.model.response.IsFavoriCheckResponse
import com.talvario.ipragaz.features.products.data.remote.model.response.ProductsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {
    @GET("occ/v2/ipragaz-b2c/catalogs/ipragazProductCatalog/Online/categories/{categoryId}")
    suspend fun getCategory(
        @Path("categoryId") categoryId: String,
    ): CategoryResponse

    /**
     * Retrofit leaves out a query parameter whose value is null, so any of cityCode, countyCode or
     * fields left unset is simply absent from the URL.
     */
    @GET("occ/v2/ipragaz-b2c/products/{productCode}")
    suspend fun getProduct(
        @Path("productCode") productCode: String,
        @Query("cityCode") cityCode: String? = null,
        @Query("countyCode") countyCode: String? = null,
        @Query("fields") fields: String? = null,
    ): ProductResponse

    /**
     * currentPage defaults to page 0 and fields to "DEFAULT". pageSize, query and sort have no
     * default and must always be passed, though passing null drops them from the URL.
     */
    @GET("occ/v2/ipragaz-b2c/products/search")
    suspend fun searchProducts(
        @Query("currentPage") currentPage: Int? = 0,
        @Query("fields") fields: String? = "DEFAULT",
        @Query("pageSize") pageSize: Int?,
        @Query("query") query: String?,
        @Query("sort") sort: String?,
        @Query("cityCode") cityCode: String? = null,
        @Query("countyCode") countyCode: String? = null,
    ): ProductsResponse

    /**
     * The request object is sent as the POST body, and the check's result comes back as the
     * response body.
     */
    @POST("occ/v2/ipragaz-b2c/products/isFavoriteCheck")
    suspend fun checkFavorites(
        @Body request: IsFavoriCheckRequest
    ): IsFavoriCheckResponse

}

// The names the product repository passes.
suspend fun ProductService.searchProducts(
    offset: Int?, fields: String?, count: Int?, sort: String?, query: String?, cityId: String?, countyId: String?
) = searchProducts(currentPage = offset, fields = fields, pageSize = count, query = query, sort = sort, cityCode = cityId, countyCode = countyId)

/**
 * The named arguments match only the interface method's parameter names, so this call resolves to
 * the interface member and does not recurse into itself.
 */
suspend fun ProductService.getProduct(code: String, cityId: String?, countyId: String?, fields: String?) =
    getProduct(productCode = code, cityCode = cityId, countyCode = countyId, fields = fields)
