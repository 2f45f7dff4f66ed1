/*
 * Wraps each ProductService call from Retrofit in safeApiCall, an alias of callMapped, which pairs
 * a suspend network call with a mapper that turns the response into an ApiResult of a domain
 * model. The service is built lazily from the injected Retrofit instance the first time it is
 * used. The product list and product detail calls first read the stored user from UserDao. That
 * user's city and county ids go into the request, and its userType is passed to toProduct when
 * each product is mapped. The category and favorite-check calls use no user data.
 */
package com.talvario.ipragaz.features.products.data.repository

import app.remote.api.ProductService
import data.category.CategoryModel
import data.category.SubcategoryModel
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.products.data.remote.model.request.IsFavoriCheckRequest
import com.talvario.ipragaz.features.products.data.remote.model.response.IsFavoriCheckResponse
import com.talvario.ipragaz.features.products.model.Filter
import com.talvario.utility.callMapped as safeApiCall
import app.data.entity.id
import app.remote.api.getProduct
import app.remote.api.searchProducts
import user.db.UserDao
import app.mapping.toProduct
import page.ProductPage
import repository.ProductRepository
import app.result.ApiResult
import retrofit2.Retrofit
import com.talvario.ipragaz.features.products.model.Sort as SortOption

class ProductRepositoryImpl(
    private val retrofit: Retrofit,
    private val userDao: UserDao
) : ProductRepository {

    /**
     * Built on first access, so constructing the repository does not touch Retrofit.
     */
    private val productServices: ProductService by lazy {
        retrofit.create(ProductService::class.java)
    }

    override suspend fun getCategory(categoryId: String): ApiResult<CategoryModel> {
        return safeApiCall(
            call =
                { productServices.getCategory(categoryId) },
            mapper = { response ->
                CategoryModel(
                    name = response.name ?: "",
                    subcategories = response.subcategories.map {
                        SubcategoryModel(
                            id = it.id,
                            name = it.name
                        )
                    }
                )
            }
        )
    }

    override suspend fun getProduct(
        categoryId: String,
        offset: Int,
        query: String,
        sort: String
    ): ApiResult<ProductPage> {
        // The user is read once before the call and reused inside the mapper, so both see the same
        // record.
        val user = userDao.getUser()

        var sortText = ""
        // Stays null when query is empty, so no empty search text is sent.
        var searchText: String? = null

        // The sort parameter carries both the category filter and the chosen sort order
        if (query.isNotEmpty()) searchText = query
        // With categoryId "42" and sort "price-asc", these two steps give
        // ":name-asc:category:42:price-asc:"; when both inputs are empty, sortText stays "".
        if (categoryId.isNotEmpty()) sortText = "$sortText:name-asc:category:$categoryId"
        if (sort.isNotEmpty()) sortText = "$sortText:$sort:"

        // Each page asks for 40 full products starting at offset.
        return safeApiCall(
            call = {
                val cityId = user.city?.id.orEmpty()
                val countyId = user.county?.id.orEmpty()

                productServices.searchProducts(
                    offset = offset,
                    fields = "FULL",
                    count = 40,
                    sort = sortText,
                    query = searchText,
                    cityId = cityId,
                    countyId = countyId
                )
            },
            mapper = { response ->
                ProductPage(
                    products = response.products.map { it.toProduct(user.userType!!) },
                    sortOptions = response.sorts.orEmpty().map {
                        // Sort options and filters default to empty lists when the response omits
                        // them.
                        SortOption(code = it.codeResponse, name = it.name, selected = it.selectedResponse)
                    },
                    filters = response.filters.orEmpty().map {
                        Filter(it.query, it.id, null)
                    }
                )
            }
        )
    }

    override suspend fun getProductDetail(productId: String): ApiResult<Product> {
        val user = userDao.getUser()
        return safeApiCall(
            call = {
                val cityId = user.city?.id.orEmpty()
                val countyId = user.county?.id.orEmpty()
                productServices.getProduct(
                    code = productId,
                    cityId = cityId,
                    countyId = countyId,
                    fields = "FULL"
                )
            },
            mapper = { dto ->
                dto.toProduct(user.userType!!)
            }
        )
    }

    /**
     * The mapper is identity, so the response comes back unchanged inside ApiResult.
     */
    override suspend fun isProductFavoriCheck(request: IsFavoriCheckRequest): ApiResult<IsFavoriCheckResponse> = safeApiCall(
        call = { productServices.checkFavorites(request) },
        mapper = { it }
    )
}
