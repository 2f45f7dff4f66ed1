package com.talvario.ipragaz.ui.profile.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import app.ui.toErrorResult
import kotlinx.coroutines.launch
import repository.AddressRepository
import usecase.AddressListUseCase as AddressSource

/**
 * ViewModel for the address management screen, handling address list operations.
 * Manages address data and deletion operations.
 */
class AddressVM internal constructor(
    private val source: AddressSource,
    repository: AddressRepositoryImpl
) : BaseViewModel() {
    private val repository: AddressRepository = repository

    private val _addresses = MutableLiveData<List<Address>>()
    val addresses: LiveData<List<Address>> = _addresses

    private val _lastAddressAlert = SingleLiveData<Boolean>()
    val lastAddressAlertView: SingleLiveData<Boolean> = _lastAddressAlert

    private val _deleteSuccess = SingleLiveData<Boolean>()
    val deleteSuccessView: SingleLiveData<Boolean> = _deleteSuccess

    /**
     * Fetches the list of user addresses from the repository.
     * Updates the addresses list and handles loading and error states.
     */
    fun getAddress() {
        viewModelScope.launch {
            showLoading()
            source
                .addressRepository
                .getAddress()
                .onSuccess {
                    // Loading is hidden on both outcomes so a failed fetch does not leave the
                    // indicator showing.
                    hideLoading()
                    _addresses.value = it
                }.onFailure {
                    hideLoading()
                    showError(message = it.toErrorResult())
                }
        }
    }

    /**
     * Removes an address from the repository.
     * Prevents deletion of the last remaining address by showing a warning alert.
     *
     * @param addressId The unique identifier of the address to remove
     */
    fun deleteAddress(addressId: String) {
        viewModelScope.launch {
            // A list never loaded reads as empty, so the last-address guard does not fire until
            // getAddress has succeeded at least once.
            val currentAddresses = _addresses.value ?: emptyList()
            // Only a list of exactly one blocks deletion; with two or more the repository call
            // goes ahead without checking that the id is in the list.
            if (currentAddresses.size == 1) {
                _lastAddressAlert.value = true
                _deleteSuccess.value = false
                // Returns before showLoading, so no hideLoading is needed on this path.
                return@launch
            }

            showLoading()

            repository
                .deleteAddress(addressId = addressId)
                .onSuccess {
                    // A successful delete does not refresh or trim _addresses here; the list keeps
                    // the removed entry until it is fetched again.
                    _deleteSuccess.value = true
                    _lastAddressAlert.value = false
                    hideLoading()
                }.onFailure {
                    hideLoading()
                    showError(message = it.toErrorResult())
                }
        }
    }
}
