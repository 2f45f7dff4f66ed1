/*
 * Backs the home page's special products section with three LiveData streams for the UI. Building
 * it starts collecting home items and loads the home order. Afterwards, checkProductsFavorite
 * takes the products of the first product section in the loaded home items. It sets each product's
 * favorite flag from the server's answer and publishes that list as products. Favorite deletes and
 * updates go through the favorites repository, and their failures go to handleError.
 */
package com.talvario.ipragaz.ui.home.homemainpage.specialproducts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.toErrorResult
import app.repository.ApplicationRepositoryHolder
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import base.BaseViewModel
import com.talvario.ipragaz.features.favorites.data.repository.FavoritesRepositoryImpl
import app.home.model.HomeItem
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.products.data.remote.model.request.IsFavoriCheckRequest
import com.talvario.ipragaz.features.products.data.repository.ProductRepositoryImpl
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.utility.updateFavorite
import com.talvario.utility.handleResult
import com.talvario.utility.mapResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SpecialProductsVM(
    private val applicationRepositoryHolder: ApplicationRepositoryHolder,
    private val cartManager: CartManager,
    private val productRepository: ProductRepositoryImpl,
    private val favoritesRepository: FavoritesRepositoryImpl,
    val uxCamManager: UXCamManager
) : BaseViewModel() {
    init {
        setupViewModel(this)
    }

    private val _homeItems  = MutableLiveData<List<HomeItem>>()
    val homeItems : LiveData<List<HomeItem>>    = _homeItems
    private val _homeOrder  = MutableLiveData<HomeOrderModel>()
    val homeOrder : LiveData<HomeOrderModel>           = _homeOrder
    private val _products   = MutableLiveData<List<Product>>()
    val products : LiveData<List<Product>>              = _products

    /**
     * This block must stay below the LiveData fields, because Kotlin runs initializers in source
     * order. Above them, getHomeItems and homeOrder would write to backing fields that are not yet
     * assigned.
     */
    init {
        prepareViewModel(this)
        setupViewModel(this)
        getHomeItems()
        homeOrder()
    }

    private fun getHomeItems(){
        viewModelScope.launch {
            // Each emission replaces the whole list, and collection lasts as long as
            // viewModelScope.
            applicationRepositoryHolder.getRepo().getHomeItems().collectLatest {
                _homeItems.value = it
            }
        }
    }

    private fun homeOrder(){
        viewModelScope.launch {
            // Only a successful order result reaches _homeOrder; a failure leaves its previous
            // value in place.
            cartManager.getHomeOrder().mapResult {
                _homeOrder.value = it
            }.handleResult(
                onError = {
                    handleError(it.toErrorResult())
                }
            )
        }
    }

    fun checkProductsFavorite() {
        viewModelScope.launch {
            // This returns early when home items have not loaded yet or contain no product
            // section. Only the first product section is used.
            val productItemIndex = _homeItems.value?.indexOfFirst { it is HomeItem.ProductItem}.takeIf { it != -1 } ?: return@launch
            val productItem : HomeItem.ProductItem = _homeItems.value?.get(productItemIndex) as HomeItem.ProductItem
            val products : List<Product> = productItem.products
            productRepository.isProductFavoriCheck(
                IsFavoriCheckRequest(products.map { it.productId })
            ).mapResult {
                // Products are matched by id and changed in place. For example, with products A
                // and B and the answer [B → true], only B.isFavorite changes; products missing
                // from the answer keep their flag.
                it.favoriCheckProductResponseListResponse?.forEach { favoriCheckProductResponse ->
                    products.forEach { product ->
                        if (favoriCheckProductResponse.productCodeResponse == product.productId) {
                            product.isFavorite = favoriCheckProductResponse.isFavoriteResponse
                        }
                    }
                }
                // The same list object taken from the home item is published here, so the home
                // item sees the new flags too.
                _products.value = products
            }.handleResult(
                onError = {
                    handleError(it.toErrorResult())
                }
            )
        }
    }

    fun deleteProductFavorite(productId: String) {
        viewModelScope.launch {
            // The success value is discarded; only a failure produces any effect.
            favoritesRepository.deleteFavorite(productId).mapResult {}.handleResult(
                onError = { throwable ->
                    handleError(throwable.toErrorResult())
                }
            )
        }
    }

    /**
     * The onSuccess callback is passed through unchanged to the shared updateFavorite helper.
     */
    fun updateProductFavorite(onSuccess: () -> Unit, productId: String, isFavorite: Boolean) {
        viewModelScope.launch {
            updateFavorite(onSuccess, productId, isFavorite, favoritesRepository)
        }
    }
}
