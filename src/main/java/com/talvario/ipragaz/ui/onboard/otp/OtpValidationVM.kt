/*
 * Runs the OTP entry screen: it shows the user's phone number from the user repository stream,
 * runs a three-minute countdown published as timer state, resends the code on request and submits
 * an entered code for validation. Every outcome is turned into LiveData the screen observes: a
 * navigation event, pin-field errors, a stored error or a dialog. The single timer reference is
 * shared by the init block and the resend path, and each start cancels the previous timer before
 * replacing it. Loading is shown before each request and hidden again in each result branch.
 */
package com.talvario.ipragaz.ui.onboard.otp

import com.talvario.ipragaz.features.user.data.repository.OtpRepository
import ui.listeners.PinItem
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseAnalyticsHolder
import app.ui.forwardValidationErrors
import app.ui.formatDuration
import app.ui.toErrorResult
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.user.domain.usecases.SendOtpUseCase
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import com.uxcam.UXCam
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import base.BaseViewModel
import dialog.DialogContent
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import adjust.AdjustManager
import java.util.HashMap
import java.util.Properties
import app.navigation.OtpNavigationEvent
import app.navigation.OtpTimerState

class OtpValidationVM(
    val userRepo: UserRepository,
    private val otpRepository: OtpRepository,
    private val otpResendUseCase: SendOtpUseCase,
    private val adjustManager: AdjustManager,
    private val uxCamManager: UXCamManager
) : BaseViewModel() {

    /**
     * Holds the countdown currently running, if any. startCounter cancels it before creating a new
     * one, so ticks from an older timer cannot overwrite timerState after a resend.
     */
    private var timer: CountDownTimer? = null

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> get() = _phoneNumber

    /**
     * Starts as Running with the full three-minute text, so the screen has a value before the
     * first tick arrives.
     */
    private val _timerState = MutableLiveData<OtpTimerState>(OtpTimerState.Running("03:00"))
    val timerState: LiveData<OtpTimerState> get() = _timerState

    private val _smsErrors = MutableLiveData<List<PinItem>?>()
    val smsErrors: LiveData<List<PinItem>?> = _smsErrors

    private val _loadingState = SingleLiveData<Boolean>()
    val loadingState : SingleLiveData<Boolean> = _loadingState

    private val _lastError = MutableLiveData<ApplixusThrowable?>()
    val lastError: LiveData<ApplixusThrowable?> = _lastError

    private val _loginResult = SingleLiveData<OtpNavigationEvent>()
    val loginResult: SingleLiveData<OtpNavigationEvent> = _loginResult

    init {
        viewModelScope.launch {
            // collectLatest keeps this collection alive for the ViewModel's lifetime, and each
            // emitted user refreshes the shown phone number.
            userRepo.observeUser().collectLatest {
                _phoneNumber.value = it.userFormatPhoneNumber
            }
        }
        // The countdown starts as soon as the ViewModel is created, without waiting for a resend.
        viewModelScope.launch {
            startCounter()
        }
    }

    fun againSendOtp() {
        viewModelScope.launch {
            showLoading()
            // Loading is hidden first for every emitted result, before the result is dispatched to
            // the success, validation-error or error branch.
            otpResendUseCase.sendOtp().collectLatest { result ->
                hideLoading()
                result.onSuccess {
                    _loadingState.value = true
                    // A successful resend restarts the countdown from 180 seconds, which cancels
                    // the running timer.
                    viewModelScope.launch {
                        startCounter()
                    }
                }.forwardValidationErrors {
                    // The blocking dialog appears only if some validation error has the subject
                    // "otpValidate". It shows the first error's message, and confirming it emits
                    // NavigateWelcome; any other validation errors produce no visible output here.
                    if (it.any { it.subject == "otpValidate" }) {
                        showDialog(
                            DialogContent.Info(
                                isCancelable = false,
                                title = "Uyarı",
                                message = it.first().message,
                                buttonText = "Anladım",
                                onClick = {
                                    _loginResult.value = OtpNavigationEvent.NavigateWelcome
                                }
                            )
                        )
                    }
                    hideLoading()
                }.onError {
                    hideLoading()
                }
            }
        }
    }

    private suspend fun startCounter() {
        timer?.cancel()
        // The timer is started inside also, before it is assigned, so the field always refers to a
        // timer that is already running.
        timer = OtpCountDownTimer().also { it.start() }
    }

    // Three minutes in total, ticking once per second
    private inner class OtpCountDownTimer : CountDownTimer(180000L, 1000L) {
        override fun onFinish() {
            // Once the full duration has elapsed the screen gets Expired instead of a time string.
            _timerState.value = OtpTimerState.Expired
        }

        override fun onTick(millisUntilFinished: Long) {
            // Milliseconds are truncated to whole seconds; for example, 179999 ms gives 179 and
            // 999 ms gives 0.
            _timerState.value = OtpTimerState.Running(formatDuration((millisUntilFinished / 1000).toInt()))
        }
    }

    fun controlSmsCode(otpCode: String) {
        viewModelScope.launch {
            showLoading()
            // validateOtp is awaited directly as a single result, unlike the resend path, which
            // collects a flow.
            val result = otpRepository.validateOtp(otpCode)
            result
                .onSuccess { otpNav ->
                    hideLoading()
                    // Home and Location share the same login tracking; Register gets registration
                    // tracking; any other result is forwarded without tracking.
                    if(otpNav is OtpNavigationEvent.NavigateHome || otpNav is OtpNavigationEvent.NavigateLocation) {
                        // Login tracking goes to Adjust, to the UXCam manager, to UXCam directly
                        // and to Firebase Analytics as a "login" event carrying a label.
                        adjustManager.onLogin()
                        uxCamManager.logLoginClick("login")
                        val map = HashMap<String, Any>()
                        val properties = Properties()
                        properties.putAll(map)
                        properties["label"] = "Giriş yapma metodu"
                        UXCam.logEvent("login", map)
                        val analytics = FirebaseAnalyticsHolder.getInstance()
                        val bundle = Bundle()
                        bundle.putString("label", "Giriş yapma metodu")
                        analytics.logEvent("login", bundle)
                    } else if(otpNav is OtpNavigationEvent.NavigateRegister) {
                        adjustManager.onRegistration()
                        uxCamManager.logLoginClick("register")
                    }
                    // The navigation event is emitted for every successful result, including ones
                    // that matched neither tracking branch, and always after any tracking has run.
                    _loginResult.value = otpNav
                }.forwardValidationErrors {
                    hideLoading()
                    // Field-level validation errors go straight to smsErrors so the pin input can
                    // show them.
                    _smsErrors.value = it
                }.onError {
                    if (it is ApplixusThrowable.OtpError) {
                        try {
                            // Each OTP error becomes a PinItem, with a null message or subject
                            // replaced by an empty string.
                            _smsErrors.value = it.errors.map { e -> PinItem(message = e.message ?: "", subject = e.subject ?: "") }
                        } catch (e: Exception) {
                            // If mapping the OTP errors throws, the error message is shown in a
                            // dialog instead, and confirming it emits the NavigateWelcome navigation event.
                            showDialog(
                                DialogContent.Info(
                                    isCancelable = false,
                                    title = "Uyarı",
                                    message = it.message ?: "",
                                    buttonText = "Anladım",
                                    onClick = {
                                        _loginResult.value = OtpNavigationEvent.NavigateWelcome
                                    }
                                )
                            )
                        }
                    } else {
                        // Any other error is kept in lastError and also shown as a dialog built by
                        // toErrorResult.
                        _lastError.value = it
                        showDialog(it.toErrorResult())
                    }

                    // Runs after whichever error branch was taken, so loading is cleared for both
                    // OTP and general errors.
                    hideLoading()
                }
        }
    }
}
