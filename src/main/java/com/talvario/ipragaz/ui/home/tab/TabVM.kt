/*
 * Backs the home tab screen: on creation it starts coroutines that collect application settings,
 * basket contents, pending agreements and the current user, and it publishes each result into
 * LiveData for the UI to observe. Approval builds its consent request from whatever list the
 * agreements LiveData currently holds, so it depends on the agreements load having succeeded
 * first. Declining goes through the application repository instead and reports back through the
 * status LiveData. Basket additions, bottom-bar visibility and bottom-bar click events are passed
 * on to shared helpers.
 */
package com.talvario.ipragaz.ui.home.tab

import app.analytics.FirebaseAnalyticsHolder
import app.ui.toErrorResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.basket.data.repository.BasketRepositoryImpl
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ConsentTemplateRequest
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.utility.addProduct
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import com.uxcam.UXCam
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import home.ApplicationConfigUseCase as ApplicationSettingsWrapper
import adjust.AdjustManager
import analytics.AnalyticsHelper
import app.domain.model.Agreement
import app.domain.model.ApplicationSetting

class TabVM(
    private val userTabManager: AnalyticsHelper,
    private val applicationSettingsWrapper: ApplicationSettingsWrapper,
    private val applicationRepository: ApplicationRepositoryImpl,
    private val basketRepository: BasketRepositoryImpl,
    private val agreementRepository: CartManager,
    private val adjustManager: AdjustManager,
    private val uxCamManager: UXCamManager,
) : BaseViewModel() {
    /**
     * Init blocks and property initializers run in source order, so this block runs before the
     * LiveData fields below exist and must not touch them.
     */
    init {
        logScreenDetail(this)
        logScreen(this)
    }

    fun setBottomBarVisibilityStare(isShown: Boolean) {
        userTabManager.setBottomBarVisibility(isShown)
    }

    private val _applicationSettingsLiveData = MutableLiveData<ApplicationSetting?>()
    /**
     * Exposes the same mutable object as the private field, so observers and writers share one
     * instance.
     */
    val applicationSettingLiveData: MutableLiveData<ApplicationSetting?> = _applicationSettingsLiveData
    val _basketProductCountLiveData = MutableLiveData<Int>()
    val basketProductCountLiveData = _basketProductCountLiveData

    private val _agreementLiveData = SingleLiveData<List<Agreement>>()
    val agreementsLiveData = _agreementLiveData

    val _agreementsStatusLiveData = SingleLiveData<AgreementStatus>()
    val agreementStatusLiveData = _agreementsStatusLiveData

    private val _agreementsApprovalTrigger = MutableLiveData<Unit>()
    val approvalTriggerLiveData = _agreementsApprovalTrigger

    init {
        logScreenDetail(this)
        logScreen(this)
        // collectLatest cancels the previous block whenever a newer setting arrives; the LiveData
        // is set directly because viewModelScope runs on the main dispatcher.
        viewModelScope.launch {
            applicationSettingsWrapper.applicationRepository
                .getApplicationSetting()
                .collectLatest { setting ->
                    applicationSettingLiveData.value = setting
                }
        }
        viewModelScope.launch {
            basketRepository.getBasket().collectLatest { basket ->
                basketProductCountLiveData.value = basket.count
            }
        }
        viewModelScope.launch {
            // An empty list posts nothing, so observers of the agreements LiveData never fire and
            // approval would later send an empty request.
            agreementRepository.getAgreements().onSuccess { agreements ->
                if (agreements.isNotEmpty()) {
                    agreementsLiveData.value = agreements
                }
            }
        }
        viewModelScope.launch {
            // take(1) reacts only to the first user emission. The when has no else branch, so a
            // user with a non-null county and city and non-empty (or null) names leaves the status
            // unset. For example, a countyName of "" posts Show, while a null countyName does not.
            agreementRepository
                .observeUser()
                .take(1)
                .collect { userInfo ->
                    // A missing county or city, or an empty (non-null) name, shows the agreements
                    when {
                        userInfo.county == null || userInfo.city == null -> agreementStatusLiveData.value =
                            AgreementStatus.Show

                        userInfo.county?.countyName?.isEmpty() == true -> agreementStatusLiveData.value =
                            AgreementStatus.Show

                        userInfo.city?.cityName?.isEmpty() == true -> agreementStatusLiveData.value =
                            AgreementStatus.Show
                    }
                }
        }
    }

    fun addBasket(
        product: Product,
        count: Int,
        fragment: Fragment,
    ) {
        viewModelScope.launch {
            // Delegates the add-to-basket work to the shared addProduct helper, passing null as
            // its final argument.
            addProduct(
                product,
                count,
                agreementRepository,
                fragment,
                adjustManager,
                uxCamManager,
                null,
            )
        }
    }

    fun logAltBarClick(name: String) {
        // The same label and action pair goes to both UXCam and Firebase under one event name, so
        // their reports can be compared.
        val params = hashMapOf("label" to "Ana sayfa", "action" to name)
        UXCam.logEvent("alt_bar_clicks", params)
        FirebaseAnalyticsHolder.getInstance().logEvent(
            "alt_bar_clicks",
            bundleOf("label" to "Ana sayfa", "action" to name),
        )
    }

    fun approveAgreements() {
        viewModelScope.launch {
            showLoading()
            // A null list becomes empty, so a request is still sent. For example, two loaded
            // agreements produce two id/version templates in one ApproveConsentRequest.
            _agreementLiveData.value.orEmpty()
                .map {
                    ConsentTemplateRequest(it.id, it.version)
                }
                .let { ApproveConsentRequest(it) }
                .let { agreementRepository.approveConsent(it) }
                .onSuccess {
                    // The trigger fires before loading is hidden. The failure path hides loading
                    // before showing the error.
                    approvalTriggerLiveData.value = Unit
                    hideLoading()
                }
                .onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun declineAgreements() {
        viewModelScope.launch {
            showLoading()
            applicationRepository
                .declineAgreement()
                .onSuccess {
                    hideLoading()
                    // Declined is posted only on success; a failure leaves the previous status in
                    // place.
                    agreementStatusLiveData.value = AgreementStatus.Declined
                }
                .onFailure {
                    showError(it.toErrorResult())
                    hideLoading()
                }
        }
    }

    fun finishTutorial() {
        viewModelScope.launch {
            // Runs without waiting, and any result of finishTutorial is ignored.
            applicationSettingsWrapper.applicationRepository.finishTutorial()
        }
    }
}
