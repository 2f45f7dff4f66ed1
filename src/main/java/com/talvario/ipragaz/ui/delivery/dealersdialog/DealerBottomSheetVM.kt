/*
 * Loads the user's addresses into observable state and drives the base class's loading and error
 * display around the request.
 */
package com.talvario.ipragaz.ui.delivery.dealersdialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import app.ui.toErrorResult
import kotlinx.coroutines.launch
import usecase.AddressListUseCase
import base.BaseViewModel

class DealerBottomSheetVM(
    val repository: AddressListUseCase
) : BaseViewModel() {

    val addresses = MutableLiveData<List<Address>?>()

    fun getAddress() {
        // viewModelScope runs on the main thread, so addresses.value can be set directly. The
        // loader is hidden on both outcomes before the list or the error is published.
        viewModelScope.launch {
            showLoading()
            repository.addressRepository.getAddress()
                .onSuccess { response ->
                    hideLoading()
                    addresses.value = response
                }
                .onFailure { error ->
                    hideLoading()
                    showError(error.toErrorResult())
                }
        }
    }
}
