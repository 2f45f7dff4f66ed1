/*
 * Backs the product list screens: it loads paged product searches with a filter and sort, the
 * user's favorites, or a list handed in directly, and publishes products, filters and sort options
 * through LiveData. The mutable paging and query fields are read by getProducts on every call, so
 * callers set them before triggering a load. Paging goes through pagination, which advances
 * pageNumber and appends. A filter tap resets to page zero and replaces the list. Favorite changes
 * reload the favorites list only when the screen is the favorites screen.
 */
package com.talvario.ipragaz.ui.home.products

import adjust.AdjustManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import repository.ProductRepository
import com.talvario.ipragaz.features.favorites.data.repository.FavoritesRepositoryImpl
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.products.data.remote.model.request.IsFavoriCheckRequest
import com.talvario.ipragaz.features.products.data.repository.ProductRepositoryImpl
import com.talvario.ipragaz.features.products.model.Filter
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.ui.home.products.model.ProductScreenType
import com.talvario.ipragaz.utility.addProduct
import com.talvario.ipragaz.utility.updateFavorite
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import app.ui.toErrorResult
import repository.FavoritesRepository
import kotlinx.coroutines.launch
import com.talvario.ipragaz.features.products.model.Sort as SortOption
import analytics.AnalyticsHelper

class ProductsVM(
    favoritesRepository: FavoritesRepositoryImpl,
    productRepository: ProductRepositoryImpl,
    private val basketManager: UserRepository,
    private val adjustManager: AdjustManager,
    val userTabManager: AnalyticsHelper,
    val uxCamManager: UXCamManager
) : BaseViewModel() {
    /**
     * The constructor receives the concrete implementations, but the class keeps them only through
     * the repository interfaces.
     */
    private val favoritesRepository: FavoritesRepository = favoritesRepository
    private val productRepository: ProductRepository = productRepository

    /**
     * The first page is zero. getProducts sends this page together with searchQuery, filterParams
     * and sortBy.
     */
    var pageNumber = 0
    var searchQuery = ""
    var sortBy = ""
    var filterParams = ""

    /**
     * Holds every page loaded so far. mutableProducts is given this same list object, not a copy.
     */
    private val productList = arrayListOf<Product>()

    private val mutableProducts = MutableLiveData<List<Product>>()
    val products: LiveData<List<Product>> = mutableProducts

    private val mutableFilterGroups = MutableLiveData<List<SortOption>>()
    val filterGroups: LiveData<List<SortOption>> = mutableFilterGroups

    private val mutableFilters = MutableLiveData<List<Filter>>()
    val filters: LiveData<List<Filter>> = mutableFilters

    /**
     * The campaign screen's products come with its arguments, not from the server.
     */
    fun setProducts(products: List<Product>) {
        mutableProducts.value = products
    }

    /**
     * One filter at a time: the tapped one is marked and the list reloads from its first page.
     */
    fun handleFilterClick(filter: Filter) {
        val filters = mutableFilters.value.orEmpty()
        // Exactly the filters whose id matches the tapped one end up selected. For ids "a" and
        // "b", tapping "b" clears "a" and marks "b".
        filters.forEach { it.isSelected = it.filterId == filter.filterId }
        mutableFilters.value = filters
        filterParams = filter.filterId.orEmpty()
        pageNumber = 0
        getProducts(true)
    }

    fun getFavoriteProducts() {
        viewModelScope.launch {
            showLoading()
            favoritesRepository.getFavorites().onSuccess {
                hideLoading()
                mutableProducts.value = it
            }.onError {
                hideLoading()
                showError(it.toErrorResult())
            }
        }
    }

    /**
     * Returns the launched Job. With clearList true the results replace the list, and with false
     * they are appended as the next page.
     */
    fun getProducts(clearList: Boolean) = viewModelScope.launch {
        showLoading()
        productRepository.getProduct(searchQuery, pageNumber, filterParams, sortBy).onSuccess {
            hideLoading()

            // Filters are taken from the server only while none are held, so later pages keep the
            // selection flags set by handleFilterClick.
            if (mutableFilters.value.orEmpty().isEmpty()) {
                mutableFilters.value = it.filters.orEmpty()
            }

            if (clearList) productList.clear()
            productList.addAll(it.products.orEmpty())

            mutableProducts.value = productList
            mutableFilterGroups.value = it.sortOptions.orEmpty()

        }.onError {
            hideLoading()
            // This undoes the increment made by pagination. If page 3 fails, pageNumber drops back
            // to 2, and the next pagination call asks for page 3 again.
            if (!clearList) pageNumber--
            showError(it.toErrorResult())
        }
    }

    fun addBasket(product: Product, index: Int, fragment: Fragment) {
        viewModelScope.launch {
            // Basket insertion is delegated to the shared addProduct helper, which gets the
            // repositories, the fragment and the tracking managers.
            addProduct(product, index, basketManager, fragment, adjustManager, uxCamManager, null)
        }
    }

    fun updateProductFavorite(
        callback: () -> Unit,
        productId: String,
        isFavorite: Boolean,
        screenType: ProductScreenType
    ) {
        viewModelScope.launch {
            updateFavorite(callback, productId, isFavorite, favoritesRepository)
            // On the favorites screen the list is fetched again after the change, so it reflects
            // the new favorite state.
            if (screenType is ProductScreenType.FavoriteProducts) {
                getFavoriteProducts()
            }
        }
    }

    fun deleteProductFavorite(productId: String, screenType: ProductScreenType) {
        viewModelScope.launch {
            favoritesRepository.deleteFavorite(
                productId
            ).onSuccess {
                // The list is refreshed only after a successful delete. A failure just shows the
                // error.
                if (screenType is ProductScreenType.FavoriteProducts) {
                    getFavoriteProducts()
                }

            }.onError {
                showError(it.toErrorResult())
            }
        }
    }

    fun pagination() {
        viewModelScope.launch {
            // The page number advances before the request and steps back if that page fails to
            // load.
            pageNumber++
            getProducts(false)
        }
    }

    fun checkProductsFavorite() {
        viewModelScope.launch {
            val tempProductList = products.value

            // If no products are published, the list is null and the request carries null. The
            // safe cast also yields null when the mapped list is not an ArrayList.
            val productCodeRequestListRequest =
                tempProductList?.map { it.productId } as? ArrayList<String>
            val request = IsFavoriCheckRequest(productCodeRequestListRequest)

            productRepository.isProductFavoriCheck(request)
                .onSuccess { response ->
                    val favoriInfoList = response.favoriCheckProductResponseListResponse.orEmpty()
                    // Each response entry is matched to local products by product id, and
                    // isFavorite is set on those same Product objects. For example, a response of
                    // ("P1", true) marks the local P1 as a favorite.
                    favoriInfoList.forEach { responseItem ->
                        tempProductList?.forEach { localItem ->
                            if (responseItem.productCodeResponse == localItem.productId) {
                                localItem.isFavorite = responseItem.isFavoriteResponse
                            }
                        }
                    }
                    // The list is published again so observers see the updated flags, and it falls
                    // back to an empty list if no products were held.
                    mutableProducts.value = tempProductList.orEmpty()

                }
        }
    }
}
