/*
 * Loads address choices (cities, counties, neighbourhoods and streets) for an onboarding screen
 * and exposes each as read-only LiveData. Each fetch method starts a coroutine in viewModelScope,
 * shows loading, reaches the repository through its use case's addressRepository cast to
 * AddressRepositoryImpl, and then either publishes the list or hides loading and shows the error.
 * The methods share no state, so the screen decides the order, for example loading counties once a
 * city id is known.
 */
package com.talvario.ipragaz.ui.onboard.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.address.domain.model.Neighbourhood
import com.talvario.ipragaz.features.address.domain.model.Street
import com.talvario.ipragaz.features.address.domain.usecases.GetCitiesUseCase
import com.talvario.ipragaz.features.address.domain.usecases.GetDistrictsUseCase
import com.talvario.ipragaz.features.address.domain.usecases.GetNeighbourhoodsUseCase
import com.talvario.ipragaz.features.address.domain.usecases.GetStreetsUseCase
import com.talvario.utility.onSuccess
import com.talvario.utility.onError
import app.ui.toErrorResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Only each use case's addressRepository property is used here; the use cases themselves are never
 * invoked.
 */
class CityAndDistrictVM(
    private val cityRepository: GetCitiesUseCase,
    private val countyRepository: GetDistrictsUseCase,
    private val neighbourhoodRepository: GetNeighbourhoodsUseCase,
    private val streetRepository: GetStreetsUseCase,
) : BaseViewModel() {

    /**
     * Each private mutable list backs a public LiveData, and a failed call leaves the last
     * successful list in place.
     */
    private val _cities = MutableLiveData<List<City>>()
    val cities: LiveData<List<City>> = _cities

    private val _counties = MutableLiveData<List<County>>()
    val counties: LiveData<List<County>> = _counties

    private val _neighbourhoods = MutableLiveData<List<Neighbourhood>>()
    val neighbourhoods: LiveData<List<Neighbourhood>> = _neighbourhoods

    private val _streets = MutableLiveData<List<Street>>()
    val streets: LiveData<List<Street>> = _streets

    /**
     * getCities collects a flow, so for every emission loading is hidden first and then the list
     * or the error is applied; the coroutine keeps collecting until the flow completes or the
     * ViewModel is cleared.
     */
    fun getCities() {
        viewModelScope.launch {
            showLoading()
            (cityRepository.addressRepository as AddressRepositoryImpl).getCities().collectLatest {
                hideLoading()
                it.onSuccess { city ->
                    _cities.value = city
                }
                    .onError { error ->
                        showError(error.toErrorResult())
                    }
            }
        }
    }

    /**
     * Single-result call that calls hideLoading in both branches so the loading state always ends.
     */
    fun getDistricsOfCity(cityId: String) {
        viewModelScope.launch {
            showLoading()
            val result =
                (countyRepository.addressRepository as AddressRepositoryImpl).getDistrictsOfCity(cityId)
            result.onSuccess {
                _counties.value = it
                hideLoading()
            }.onError {
                hideLoading()
                showError(it.toErrorResult())
            }
        }
    }

    /**
     * The cityId argument is passed straight to getNeighbourhoods.
     */
    fun getNeighborhood(cityId: String) {
        viewModelScope.launch {
            showLoading()
            val result =
                (neighbourhoodRepository.addressRepository as AddressRepositoryImpl).getNeighbourhoods(cityId)
            result.onSuccess {
                _neighbourhoods.value = it
                hideLoading()
            }.onError {
                hideLoading()
                showError(it.toErrorResult())
            }
        }
    }

    /**
     * Streets are requested by districtId, and a later result replaces the published list.
     */
    fun getStreets(districtId: String) {
        viewModelScope.launch {
            showLoading()
            val result =
                (streetRepository.addressRepository as AddressRepositoryImpl).getStreets(districtId)
            result.onSuccess {
                _streets.value = it
                hideLoading()
            }.onError {
                hideLoading()
                showError(it.toErrorResult())
            }
        }
    }
}
