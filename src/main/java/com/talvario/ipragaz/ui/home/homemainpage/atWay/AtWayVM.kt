/*
 * Drives the "at way" home tab. It copies the repository flows for home items, user info and the
 * selected tab into LiveData. It loads point details and the point value once at creation, and it
 * offers calls the screen uses to refresh the point, mark favourite products, fetch stores and
 * push a location. The init blocks run in declaration order, after every LiveData field is built,
 * so each collector has its target ready. The favourite and store calls read the user and home
 * items from this view model's own LiveData, so they only see values the collectors have already
 * delivered.
 */
package com.talvario.ipragaz.ui.home.homemainpage.atWay

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.toErrorResult
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.products.data.remote.model.request.IsFavoriCheckRequest
import com.talvario.ipragaz.features.products.data.remote.model.response.FavoriCheckProductResponse
import com.talvario.ipragaz.features.products.data.repository.ProductRepositoryImpl
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.features.user.domain.model.TabType
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import geo.LocationRepository as LocationManager
import app.model.Point
import app.model.PointDetailModel as SpendPointsResponse
import app.model.User as UserInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import app.home.model.HomeItem
import app.repository.ApplicationRepositoryHolder
import analytics.AnalyticsHelper as UserTabManager

/**
 * The aliased names do not match their use here: userRepository supplies user info and points, and
 * userTabManager supplies the selected-tab flow.
 */
class AtWayVM constructor(
    private val applicationSource: ApplicationRepositoryHolder,
    private val storeRepository: ApplicationRepositoryImpl,
    private val userRepository: CartManager,
    private val userTabManager: UserTabManager,
    private val productRepository: ProductRepositoryImpl,
    private val locationManager: LocationManager,
) : BaseViewModel() {
    private val _homeItems = MutableLiveData<List<HomeItem>>()
    private val _stores = MutableLiveData<List<Station>>()
    private val _products = MutableLiveData<List<Product>>()
    private val _user = MutableLiveData<UserInfo?>()
    private val _storesLoaded = MutableLiveData<Boolean>()
    private val _atWayTabShown = SingleLiveData<Boolean>()
    private val _pointDetails = MutableLiveData<SpendPointsResponse>()
    private val _point = MutableLiveData<Point>()
    private val _state = MutableLiveData<Any>()

    init {
        observeLocation()
        observeStores()
    }

    /**
     * Read-only views of the private mutable fields, so only this view model writes them.
     */
    val homeItemsView: LiveData<List<HomeItem>> get() = _homeItems
    val storesView: LiveData<List<Station>> get() = _stores
    val productsView: LiveData<List<Product>> get() = _products
    val userView: LiveData<UserInfo?> get() = _user
    val storesLoadedView: LiveData<Boolean> get() = _storesLoaded
    val atWayTabShownView: SingleLiveData<Boolean> get() = _atWayTabShown
    val pointDetailsView: LiveData<SpendPointsResponse> get() = _pointDetails
    val pointView: LiveData<Point> get() = _point

    companion object {
        // Shared by all instances, so the tab event fires only once per process
        private var atWayTabVisited = false
    }

    /**
     * collectLatest drops work for an older value when a newer one arrives, but each block here is
     * a single assignment, so every emitted value still lands in its LiveData.
     */
    init {
        viewModelScope.launch {
            applicationSource.repository.homeState.homeItemsFlow.collectLatest { items ->
                _homeItems.value = items
            }
        }

        viewModelScope.launch {
            userRepository.userInfoFlow().collectLatest { newUserInfo ->
                _user.value = newUserInfo
            }
        }

        viewModelScope.launch {
            userTabManager.tabTypeFlow.collectLatest { tabType ->
                if (tabType == TabType.AT_WAY && !atWayTabVisited) {
                    atWayTabVisited = true
                    _atWayTabShown.value = true
                }
            }
        }
        // A point-details failure opens a dialog. A failed point fetch in the next block is
        // ignored and leaves the point value unchanged.
        viewModelScope.launch {
            userRepository.getPointDetails()
                .onSuccess { pointDetails ->
                    _pointDetails.value = pointDetails
                }
                .onFailure { error ->
                    showDialog(error.toErrorResult())
                }
        }

        viewModelScope.launch {
            userRepository.getPoint()
                .onSuccess { point ->
                    _point.value = point
                }
        }
    }

    /**
     * The point card's value again, as on the view model's start (the screen asks on each resume).
     */
    fun getPoint() {
        viewModelScope.launch {
            userRepository.getPoint().onSuccess { point -> _point.value = point }
        }
    }

    fun checkProductsFavorite() {
        viewModelScope.launch {
            // The value is read once, at call time. If home items have not arrived yet, the value
            // is null and the method returns without doing anything.
            val productsIndex = homeItemsView.value?.indexOfFirst { it -> it is HomeItem.ProductItem }
            if (productsIndex == null || productsIndex == -1) {
                return@launch
            }
            val productItem = (homeItemsView.value?.get(productsIndex) as HomeItem.ProductItem)
            val productsList = productItem.products

            // Product ids go into the request in list order.
            val favoriCheckRequest = IsFavoriCheckRequest(
                productItem.products.mapTo(
                    ArrayList()
                ) { it.productId })

            productRepository.isProductFavoriCheck(favoriCheckRequest)
                .onSuccess { response ->
                    val productResponses: List<FavoriCheckProductResponse> =
                        response.favoriCheckProductResponseListResponse ?: emptyList()

                    // Every response is checked against every product. If two responses share an
                    // id, the later one sets the flag. This changes the same product objects held
                    // by the home item, because productsList is that item's own list.
                    productResponses.forEach { productResponse ->
                        productsList.forEach { product ->
                            if (productResponse.productCodeResponse  == product.productId) {
                                product.isFavorite = productResponse.isFavoriteResponse
                            }
                        }
                    }

                    _products.value = productsList
                }
                .onFailure { error ->
                    showDialog(error.toErrorResult())
                }
        }
    }

    fun getStoresByCityAndDistrict() {
        viewModelScope.launch {
            // The county comes from the latest user value, if there is one.
            val countyId = userView.value?.county?.countyId ?: ""

            // Passes 0.0 for both coordinates, unlike getStoresFetchByCoordinates. Only this path
            // sets storesLoaded.
            storeRepository.getStores(0.0, 0.0, countyId)
        .onSuccess { stores ->
                _storesLoaded.value = true
                    // Keeps at most the first three stores in repository order. Five stores give
                    // the first three, and two give both.
                    _stores.value = stores.take(3)

                 } .onFailure { error ->
                        showDialog(error.toErrorResult())
                    }
        }
    }

    fun getStoresFetchByCoordinates(currentLocation: Location) {
        viewModelScope.launch {
            val latitude = currentLocation.latitude
            val longitude = currentLocation.longitude
            val countyId = userView.value?.county?.countyId ?: ""

        // Success replaces the stores with at most three entries but leaves storesLoaded as it
        // was.
        storeRepository.getStores(latitude, longitude, countyId)
        .onSuccess { stores ->
        _stores.value = stores.take(3)

    } .onFailure { error ->
            showDialog(error.toErrorResult())
        }
        }
    }

    fun setLocation(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the update is cancelled if the view model is cleared
            // first.
            locationManager.updateLocation(latitude, longitude)
        }
    }
}
