/*
 * Catalogue data: a category by id, and one page of a category's products from an offset with a
 * search query and a sort key. It also gives one product's detail and whether products are
 * favourites, asked with a request object.
 */
package repository

import app.result.ApiResult
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.products.data.remote.model.request.IsFavoriCheckRequest
import com.talvario.ipragaz.features.products.data.remote.model.response.IsFavoriCheckResponse
import data.category.CategoryModel
import page.ProductPage

interface ProductRepository {
    suspend fun getCategory(categoryId: String): ApiResult<CategoryModel>

    suspend fun getProduct(categoryId: String, offset: Int, query: String, sort: String): ApiResult<ProductPage>

    suspend fun getProductDetail(productId: String): ApiResult<Product>

    suspend fun isProductFavoriCheck(request: IsFavoriCheckRequest): ApiResult<IsFavoriCheckResponse>
}
