/*
 * Runs the registration screen's logic. On creation it loads agreements from the repository.
 * registerUser turns the agreements into consents, sends them with the names through the use case
 * and collects the result flow. Success posts navigation and logs analytics. Validation errors are
 * published and marked on matching agreements. Other failures open a dialog.
 */
package com.talvario.ipragaz.ui.onboard.register

import app.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import com.talvario.ipragaz.features.user.data.remote.model.response.ConsentsResponse
import com.talvario.ipragaz.features.user.domain.usecases.RegisterUserUseCase
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import com.uxcam.UXCam
import dialog.DialogContent
import app.ui.forwardValidationErrors
import app.ui.toErrorResult
import java.util.Properties
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mapper.toConsents
import app.domain.model.Agreement
import auth.route.NavigationEvent
import app.repository.ApplicationRepositoryHolder
import ui.listeners.PinItem

class RegisterVM(
    private val repositoryHolder: ApplicationRepositoryHolder,
    private val registerUserUseCase: RegisterUserUseCase,
    private val uxCamManager: UXCamManager,
) : BaseViewModel() {

    /**
     * Filled only by the init load and later mutated in place by validation errors, so items can
     * carry error state between submissions.
     */
    private val _agreements: MutableLiveData<List<Agreement>> = MutableLiveData()
    val agreements: MutableLiveData<List<Agreement>> = _agreements

    private val _errors: MutableLiveData<List<PinItem>> = MutableLiveData()
    val errors: MutableLiveData<List<PinItem>> = _errors

    private val _navigation: SingleLiveData<NavigationEvent> = SingleLiveData()
    val navigation: SingleLiveData<NavigationEvent> = _navigation

    init {
        viewModelScope.launch {
            // Only a successful load sets the list; a failed one leaves it null, and later
            // validation errors then flag nothing.
            repositoryHolder.repository.getAgreements()
                .onSuccess {
                    _agreements.value = it
                }
        }
    }

    fun registerUser(
        requiredAgreements: List<Agreement>,
        optionalAgreements: List<Agreement>,
        firstName: String,
        lastName: String,
    ) {
        viewModelScope.launch {
            showLoading()

            val registerResponse = registerUserUseCase.register(
                RegisterRequest(
                    consentsResponse = ConsentsResponse(entry = buildList {
                        // Required consents are added before optional ones, each marked by
                        // isRequired so the request tells them apart.
                        addAll(toConsents(requiredAgreements, isRequired = true))
                        addAll(toConsents(optionalAgreements, isRequired = false))
                    }),
                    firstName = firstName,
                    lastName = lastName
                )
            )

            registerResponse.collectLatest { result ->
                val handledResult = result.onSuccess {
                    hideLoading()

                    // Navigation is posted before analytics logging, so the screen moves on even
                    // while the events are still being sent.
                    _navigation.value = NavigationEvent.RegisterLocation
                    val analyticsProperties = uxCamManager.params("Üye olma metodu")
                    val properties = Properties().apply {
                        putAll(analyticsProperties)
                        put("method", "Üye olma metodu")
                    }
                    UXCam.logEvent("register", analyticsProperties)

                    FirebaseAnalyticsHolder.getInstance().logEvent("register", Bundle().apply {
                        putString("label", "Üye olma metodu")
                    })
                }

                // Validation errors clear the loading state themselves because they skip the
                // success path.
                handledResult.forwardValidationErrors { errors ->
                    hideLoading()

                    _errors.value = errors

                    // Flag each agreement that a validation error refers to and attach its message
                    val agreements = _agreements.value ?: emptyList()
                    // Each error's subject is matched to an agreement id. For example, subjects
                    // "a" and "x" against ids "a" and "b" give indexes 0 and -1, so only agreement
                    // "a" is flagged.
                    val errorIndexes =
                        errors.map { mock ->
                            val index = agreements.indexOfFirst { agreement ->
                                agreement.id == mock.subject
                            }
                            // -1 means no agreement matches; that error still appears in errors
                            // but marks nothing.
                            if (index != -1) {
                                agreements[index].isError = true
                                agreements[index].errorMessage = mock.message
                            }
                            index
                        }
                    // The same list instance is set again so observers are notified of the
                    // in-place flag changes, since LiveData dispatches on every set.
                    _agreements.value = agreements
                }

                handledResult.onFailure { exception ->
                    if (exception is ApplixusThrowable.OtpError) {
                        // An OTP error shows a dialog that cannot be dismissed, and its button is
                        // the only way on, leading to login.
                        showDialog(
                            DialogContent.Info(
                                title = "Uyarı",
                                message = exception.message,
                                buttonText = "Anladım",
                                isCancelable = false
                            ) {
                                _navigation.value = NavigationEvent.Login
                            }
                        )
                    } else {
                        showDialog(exception.toErrorResult())
                    }

                    // Loading is hidden after either dialog is shown.
                    hideLoading()
                }
            }
        }
    }

}
