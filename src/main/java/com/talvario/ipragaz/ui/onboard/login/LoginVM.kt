/*
 * Backs the login screen. It stores the phone number through the repository and requests an OTP
 * through the use case. Each result from the OTP request is turned into one of three things: a
 * true value on otpSent, a list on validationErrors, or an error passed to the base class. A
 * loading indicator is shown before the request and hidden when each result arrives.
 */
package com.talvario.ipragaz.ui.onboard.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvario.ipragaz.features.user.domain.usecases.SendOtpUseCase
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.forwardValidationErrors
import app.ui.toErrorResult
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repository.LoginRepository
import ui.listeners.PinItem
import base.BaseViewModel

@HiltViewModel
class LoginVM
@Inject
constructor(val repository: LoginRepository, val otpUseCase: SendOtpUseCase, uxCamManager: UXCamManager) : BaseViewModel() {
    val otpSent = SingleLiveData<Boolean>()
    // The same object as otpSent under a second name, so the fragment observes exactly what
    // sendOtp sets.
    val navigateEvent = otpSent

    // The private-style mutable holder; callers outside read it through the read-only
    // validationErrors below.
    val validationErrorsMutable = MutableLiveData<List<PinItem>?>()
    val validationErrors: LiveData<List<PinItem>?> = validationErrorsMutable

    fun savePhoneNumber(phoneNumber: String) {
        viewModelScope.launch {
            repository.cartManager.saveUserPhoneNumber(phoneNumber)
        }
    }

    fun sendOtp() {
        viewModelScope.launch {
            showLoading()
            // hideLoading runs for every emitted result, whether it succeeds or fails.
            otpUseCase.sendOtp().collectLatest { result ->
                hideLoading()
                // onSuccess returns the same result, so apply lets that one result also pass
                // through the validation-error and error handlers in turn.
                result.onSuccess { otpSent.value = true }.apply {
                    forwardValidationErrors { validationErrorsMutable.value = it }
                    onError { showError(it.toErrorResult()) }
                }
            }
        }
    }
}
