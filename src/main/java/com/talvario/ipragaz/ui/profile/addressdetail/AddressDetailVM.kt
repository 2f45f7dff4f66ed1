/*
 * Runs the address detail screen's three operations: loading one address by id, creating an
 * address and updating an existing one. Each runs in a coroutine on viewModelScope, shows a loader
 * first and hides it again in every result branch it handles. Results reach the view only through
 * LiveData. Creating and updating both set saveSuccess to true on success. Validation errors from
 * either are published as a list of PinItem in locations, while other failures go to showError.
 */
package com.talvario.ipragaz.ui.profile.addressdetail

import adjust.AdjustManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.AddressDetailUseCase as ApiClient
import com.talvario.ipragaz.features.address.data.mapper.toAddress
import com.talvario.ipragaz.features.address.data.mapper.toAddressModel
import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.address.domain.model.Neighbourhood
import com.talvario.ipragaz.features.address.domain.model.Street
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onError as onFailure
import com.talvario.utility.onSuccess
import base.BaseViewModel
import kotlinx.coroutines.launch
import ui.listeners.PinItem
import repository.AddressRepository
import app.ui.forwardValidationErrors
import app.ui.toErrorResult

class AddressDetailVM(
    private val apiClient: ApiClient,
    addressRepository: AddressRepositoryImpl,
    uxCamManager: UXCamManager,
    val adjustManager: AdjustManager
) : BaseViewModel() {

    /**
     * The concrete repository passed to the constructor is kept under the AddressRepository
     * interface type, so every repository call below goes through that interface.
     */
    private val addressRepository: AddressRepository = addressRepository

    val mutableSavedAddress = MutableLiveData<Address>()

    private val mutableAddressDetail = MutableLiveData<Address>()
    /**
     * addressDetail refers to the same object as mutableAddressDetail, so a value set through
     * either name reaches every observer.
     */
    val addressDetail = mutableAddressDetail

    val mutableCity = MutableLiveData<City>()
    val city = mutableCity

    val mutableCounty = MutableLiveData<County>()
    val county = mutableCounty

    val mutableNeighbourhood = MutableLiveData<Neighbourhood>()
    val neighbourhood = mutableNeighbourhood

    val mutableStreet = MutableLiveData<Street>()
    val street = mutableStreet

    private val mutableLocations = MutableLiveData<List<PinItem>>()
    val locations = mutableLocations

    private val mutableSaveSuccess = MutableLiveData<Boolean>()
    val saveSuccess = mutableSaveSuccess

    /**
     * On success the fetched address is published; on failure addressDetail keeps its previous
     * value and only the error is shown.
     */
    fun getAddressDetail(addressId: String) {
        viewModelScope.launch {
            showLoading()
            addressRepository.getDetailAddress(addressId)
                .onSuccess {
                    hideLoading()
                    mutableAddressDetail.value = it
                }
                .onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun saveAddress(address: Address) {
        viewModelScope.launch {
            showLoading()
            // The use case is called directly as a function with the domain Address, and its
            // success value is mapped back through toAddress before being published.
            apiClient(address)
                .onSuccess {
                    hideLoading()
                    // The saved address is set before saveSuccess, so an observer reacting to
                    // success can already read it.
                    mutableSavedAddress.value = it.toAddress()
                    mutableSaveSuccess.value = true
                }.onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }.forwardValidationErrors {
                    hideLoading()
                    mutableLocations.value = it
                }
        }
    }

    fun updateAddress(addressId: String, address: Address) {
        viewModelScope.launch {
            showLoading()
            // The id and the address converted with toAddressModel go to the repository; on
            // success only saveSuccess is set, and no saved address is published.
            addressRepository.updateAddress(addressId, address.toAddressModel())
                .onSuccess {
                    hideLoading()
                    mutableSaveSuccess.value = true
                }.onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }.forwardValidationErrors {
                    hideLoading()
                    mutableLocations.value = it
                }
        }
    }
}
