/*
 * Holds the state for the plate sheet. On creation it starts feeding the repository's user stream
 * into user. savePlates sends one request and turns the result into a success flag, a shown error
 * or a list of validation errors. Loading is shown before the call and hidden again in each of the
 * three outcome branches.
 */
package com.talvario.ipragaz.ui.points.platebottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddPlateRequest
import com.talvario.ipragaz.managers.obsalio.events.PlakaGirmeEvent
import com.talvario.utility.onError
import com.talvario.utility.onSuccess as onSuccessSuspend
import com.obsalio.Obsalio
import app.ui.forwardValidationErrors
import app.ui.toErrorResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import app.model.User as UserInfo
import ui.listeners.PinItem

class PlateVM(
    private val repository: CartManager
) : BaseViewModel() {

    val mutableUser = MutableLiveData<UserInfo>()
    val user: LiveData<UserInfo> = mutableUser

    val mutableIsSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> = mutableIsSuccess

    val mutableValidationErrors = MutableLiveData<List<PinItem>>()
    val validationErrors: LiveData<List<PinItem>> = mutableValidationErrors

    /**
     * Collection starts as soon as the view model is created and runs until viewModelScope is
     * cancelled.
     */
    init {
        getUser()
    }

    private fun getUser() {
        viewModelScope.launch {
            // Each emission replaces the previous user value, and collectLatest cancels work on an
            // older value when a newer one arrives.
            repository.observeUser().collectLatest {
                mutableUser.value = it
            }
        }
    }

    fun savePlates(request: AddPlateRequest) {
        // Each call launches its own coroutine, so two quick presses send two requests.
        viewModelScope.launch {
            showLoading()

            repository.savePlate(request).onSuccessSuspend {
                hideLoading()
                // Once true, the value is never cleared here, so a later observer of isSuccess
                // receives it immediately.
                mutableIsSuccess.value = true
                // A tracking event is sent only on success, after the flag is set.
                val event = PlakaGirmeEvent()
                event.setPlatform("")
                Obsalio.sendEvent(event)
            }.onError {
                hideLoading()
                showError(it.toErrorResult())
            }.forwardValidationErrors {
                hideLoading()
                mutableValidationErrors.value = it
            }
        }
    }
}
