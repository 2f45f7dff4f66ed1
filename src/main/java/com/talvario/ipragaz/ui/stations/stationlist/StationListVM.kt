/*
 * Holds the state of a station list screen: the current user, the city and county taken from that
 * user, and the list of stations. On creation it registers with the base view model and starts
 * collecting the user stream, so the city and county track the user's saved location. Two loaders
 * fetch stations from different repositories and write into the same stations field, so whichever
 * finishes last sets the list. Both loaders show a loading state while their request runs.
 * Location updates are passed to the location service on their own coroutine.
 */
package com.talvario.ipragaz.ui.stations.stationlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.payment.data.repository.DeliveryAndPaymentRepositoryImpl
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onFailure as doOnError
import com.talvario.utility.onSuccess as doOnSuccess
import app.ui.nullToZero
import app.ui.toErrorResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import geo.LocationRepository as LocationService
import app.model.User as UserInfo

class StationListVM(
    private val cartManager: CartManager,
    private val applicationRepository: ApplicationRepositoryImpl,
    private val deliveryAndPaymentRepository: DeliveryAndPaymentRepositoryImpl,
    private val locationService: LocationService,
    private val uxCamManager: UXCamManager
) : BaseViewModel() {
    /**
     * Written only by the user collector in init.
     */
    private val _user = MutableLiveData<UserInfo>()
    val user: LiveData<UserInfo>
        get() = _user

    /**
     * Both loaders write here, and each success replaces the whole list.
     */
    private val _stations = MutableLiveData<List<Station>>()
    val stations: LiveData<List<Station>>
        get() = _stations

    private val _city = MutableLiveData<City>()
    val city: LiveData<City>
        get() = _city

    private val _county = MutableLiveData<County>()
    val county: LiveData<County>
        get() {
            return _county
        }

    /**
     * The city and county the list is filtered by, as the list's pickers set them.
     */
    val mutableCity: MutableLiveData<City> get() = _city
    /**
     * These share backing fields with city and county, so a picker's choice lasts only until the
     * next user emission that carries a city or county.
     */
    val mutableCounty: MutableLiveData<County> get() = _county

    init {
        bindViewModel(this)
        registerViewModel(this)

        viewModelScope.launch {
            // Runs until viewModelScope is cancelled when the view model is cleared.
            cartManager.observeUser().collectLatest {
                _user.value = it
                // City and county are published only when the user has them set.
                it.city?.let { city -> _city.value = city }
                it.county?.let { county -> _county.value = county }
            }
        }
    }

    /**
     * Returns the Job so a caller can join or cancel the update.
     */
    fun setLocation(lat: Double, lng: Double): Job = viewModelScope.launch {
        locationService.updateLocation(lat, lng)
    }

    fun getDeliveryAllPoints(
        betweenLatitude: Double?,
        betweenLongitude: Double?,
        paymentTypeEnum: String?,
        applicationTypeEnum: String?
    ) {
        viewModelScope.launch {
            showLoading()
            // The payment and application type filters are passed on unchanged, null included.
            deliveryAndPaymentRepository.getDeliveryPoints(
                latitude = betweenLatitude.nullToZero(),
                longitude = betweenLongitude.nullToZero(),
                paymentTypeEnum = paymentTypeEnum,
                applicationTypeEnum = applicationTypeEnum
            )
                .doOnSuccess {
                    // Loading is hidden on both paths so the indicator ends whether the call
                    // succeeds or fails.
                    hideLoading()
                    _stations.value = it
                }
                .doOnError {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun getStoresByCityAndDistrict(
        cityId: String,
        betweenLatitude: Double?,
        betweenLatitudeB: Double?
    ) {
        viewModelScope.launch {
            showLoading()
            // A numeric id such as "34" is sent as 34, but non-numeric, non-blank text makes toInt
            // throw before any request is made.
            applicationRepository
                .getStores(
                    // a blank city id is sent as 0
                    if (cityId.isBlank()) 0 else cityId.toInt(),
                    betweenLatitude,
                    betweenLatitudeB
                )
                .doOnSuccess {
                    hideLoading()
                    // A successful store result replaces any delivery points already shown.
                    _stations.value = it
                }
                .doOnError {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }
}
