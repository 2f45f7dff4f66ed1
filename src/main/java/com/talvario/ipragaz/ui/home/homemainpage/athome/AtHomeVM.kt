/*
 * Runs the home screen's data: it keeps the home item list, the products of its product section,
 * the home order and a reorder flag in LiveData that the screen observes. Home items come from a
 * flow on the shared application repository, collected once the view model is built. Order actions
 * go through orderRepository and favourite actions through the product and favourites
 * repositories. Each action starts its own coroutine in viewModelScope and routes failures to
 * showError. checkProductsFavorite only does work after home items containing a ProductItem have
 * arrived.
 */
package com.talvario.ipragaz.ui.home.homemainpage.athome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ApplicationRepositoryHolder
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.favorites.data.repository.FavoritesRepositoryImpl
import app.home.model.HomeItem
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel
import com.talvario.ipragaz.features.products.data.remote.model.request.IsFavoriCheckRequest
import com.talvario.ipragaz.features.products.data.repository.ProductRepositoryImpl
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.utility.updateFavorite
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import errors.ifNullCreateErrorResult
import repository.FavoritesRepository
import kotlinx.coroutines.launch
import repository.ProductRepository

class AtHomeVM(
    private val applicationRepository: ApplicationRepositoryHolder,
    favoritesRepository: FavoritesRepositoryImpl,
    private val orderRepository: CartManager,
    applicationRepositoryImpl: ApplicationRepositoryImpl,
    productRepository: ProductRepositoryImpl,
    val uxCamManager: UXCamManager,

    ) : BaseViewModel() {

    /**
     * Constructor arguments arrive as Impl classes but are kept under the interface types; later
     * calls cast them back to the Impl classes.
     */
    private val favoritesRepository: FavoritesRepository = favoritesRepository
    private val productRepository: ProductRepository = productRepository

    init {
        initViewModel(this)
    }

    private val mutableHomeItems: MutableLiveData<List<HomeItem>> = MutableLiveData()
    /**
     * The public field is the same MutableLiveData instance, so observers and writers outside
     * share the private value.
     */
    val homeItems: MutableLiveData<List<HomeItem>> = mutableHomeItems

    private val mutableProducts: MutableLiveData<List<Product>> = MutableLiveData()
    val products: MutableLiveData<List<Product>> = mutableProducts

    private val mutableHomeOrder: MutableLiveData<HomeOrderModel> = MutableLiveData()
    val homeOrder: MutableLiveData<HomeOrderModel> = mutableHomeOrder

    private val mutableReorderDone: MutableLiveData<Boolean> = MutableLiveData()
    val reorderDone: MutableLiveData<Boolean> = mutableReorderDone

    /**
     * This block runs after the LiveData fields above are initialised, so getHomeItems can read
     * and write them; the init block at the top runs before they exist.
     */
    init {
        setUpViewModel(this)
        initViewModel(this)

        getHomeItems()
    }

    private fun getHomeItems() {
        viewModelScope.launch {
            val currentItems = mutableHomeItems.value
            // Items are only collected when nothing has been loaded yet
            if (currentItems.isNullOrEmpty()) {
                // collect suspends for as long as the flow keeps emitting, so each emitted list
                // replaces the value; the empty check above is made once, before collecting
                // starts.
                applicationRepository.repository.homeItemsFlow.collect {
                    mutableHomeItems.value = it
                }
            }

        }
    }


    fun homeOrder() {
        viewModelScope.launch {
            orderRepository.getHomeOrder()
                .onSuccess {
                    mutableHomeOrder.value = it

                }
                .onError {
                    showError(it.ifNullCreateErrorResult())
                }
        }
    }

    fun addReorder(reorderOrderCode: String) {
        viewModelScope.launch {
            showLoading()
            // Resetting to false first means a repeated reorder still reports a change to true on
            // success; on error the flag stays false.
            mutableReorderDone.value = false
            orderRepository.reorder(reorderOrderCode = reorderOrderCode)
                .onSuccess {
                    hideLoading()
                    mutableReorderDone.value = true

                }
                .onError {
                    hideLoading()
                    showError(it.ifNullCreateErrorResult())
                }
        }
    }

    fun checkProductsFavorite() {
        viewModelScope.launch {
            val items = mutableHomeItems.value
            // Stops if no items are loaded yet; indexOfFirst gives -1 when no ProductItem exists,
            // handled just below.
            val indexedValue =
                items?.indexOfFirst { it is HomeItem.ProductItem } ?: return@launch
            if (indexedValue == -1) {
                return@launch
            }
            val productItem = mutableHomeItems.value?.get(indexedValue) as HomeItem.ProductItem
            val products = productItem.products
            val request = IsFavoriCheckRequest(products.map { it.productId })

            (productRepository as ProductRepositoryImpl).isProductFavoriCheck(
                request
            ).onSuccess {

                val favorites = it.favoriCheckProductResponseListResponse.orEmpty()
                // map is used only for its side effect: each product whose id matches a response
                // code gets that response's flag. For example, with products A and B and a
                // response for A marked favourite, A becomes favourite and B keeps its old value.
                favorites.map { favorite ->
                    products.map { product ->
                        if (favorite.productCodeResponse == product.productId) {
                            product.isFavorite = favorite.isFavoriteResponse
                        }

                    }
                }
                // These are the same product objects held by the ProductItem, so the updated flags
                // are visible through homeItems too.
                mutableProducts.value = products
            }.onError {
                showError(it.ifNullCreateErrorResult())

            }
        }

    }

    /**
     * Passes the caller's onSuccess through to the shared updateFavorite helper, which works with
     * the favourites repository.
     */
    fun updateProductFavorite(onSuccess: () -> Unit, productId: String, addFavorite: Boolean) {
        viewModelScope.launch {
            updateFavorite(
                onSuccess = onSuccess,
                productId = productId,
                addFavorite = addFavorite,
                favoriteRepo = favoritesRepository
            )
        }
    }

    /**
     * A successful delete triggers nothing here; only failures reach the screen through showError.
     */
    fun deleteProductFavorite(productCode: String) {
        viewModelScope.launch {
            (favoritesRepository as FavoritesRepositoryImpl).deleteFavorite(productCode).onSuccess {

            }.onError { throwable ->
                showError(throwable.ifNullCreateErrorResult())
            }
        }
    }


}
