/*
 * Runs the home screen's state. On creation it launches separate coroutines that load screens, the
 * intro screen and collection points, and keep the application settings, user, address line and
 * unread-notification flag in LiveData up to date. Tab clicks pass to the tab manager by index.
 * The notification switch brings the server's notification consent into line with the switch. Each
 * stream's collector keeps updating its LiveData until viewModelScope is cancelled.
 */
package com.talvario.ipragaz.ui.home.homemainpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl as ScreenRepository
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ConsentTemplateRequest
import com.talvario.ipragaz.features.user.data.repository.SettingsRepositoryImpl
import com.talvario.ipragaz.features.user.domain.model.PermissionModel
import com.talvario.ipragaz.features.user.domain.model.TabType
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import home.ApplicationConfigUseCase as ApplicationRepository
import app.ui.toErrorResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.domain.model.ApplicationSetting
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import app.model.User as UserInfo
import analytics.AnalyticsHelper as TabManager

class HomeVM(private val userTabManager : TabManager, private val applicationRepository : ApplicationRepository,
             private val userRepository : CartManager, private val screenRepository: ScreenRepository,
             private val settingsRepository: SettingsRepositoryImpl) : BaseViewModel() {

    private val _applicationSettings = MutableLiveData<ApplicationSetting?>()
    val applicationSettingsData : LiveData<ApplicationSetting?> = _applicationSettings
    private val _addressText = MutableLiveData<String>()
    val addressTextData : LiveData<String> = _addressText
    private val _unreadNotificationStatus = MutableLiveData<Boolean>()
    val unreadNotificationStatusData : LiveData<Boolean> = _unreadNotificationStatus
    /**
     * Written by the second coroutine in init each time getUserDetail emits.
     */
    val user  = MutableLiveData<UserInfo>()

    fun setCurrentTab(position: Int) {
        viewModelScope.launch {
            // The position indexes TabType.entries in declaration order, so it must be from 0 to
            // entries.size - 1, or the lookup throws inside the coroutine.
            userTabManager.select(TabType.entries[position])
        }
    }


    init {
        getScreens(this)
        getTabs(this)
        viewModelScope.launch {
            applicationRepository.getApplicationSettings().collect{ settings ->
                _applicationSettings.value = settings
            }
        }
        viewModelScope.launch {
            // The getUser result is ignored, but the detail collection below only starts once this
            // call has returned.
            userRepository.getUser().onSuccess {}
            userRepository.getUserDetail().collect{ user ->
                this@HomeVM.user.value = user
            }
        }
        viewModelScope.launch {
            // This is a second, independent collection of the same user-detail stream, kept apart
            // from the one that fills user.
            userRepository.getUserDetail().collect{ user ->
                _addressText.value = "${user.city?.cityName}, ${user.county?.countyName}"
                _unreadNotificationStatus.value = user.unreadNotificationStatus
            }
        }
        viewModelScope.launch {
            screenRepository.getScreens().onSuccess {}
        }
        viewModelScope.launch {
            // The loading indicator is hidden on both outcomes, and only a failure also shows an
            // error.
            userRepository.getIntroScreen().onSuccess {
                hideLoading()
            }.onFailure {
                hideLoading()
                showError(it.toErrorResult())
            }
        }
        viewModelScope.launch {
            userRepository.getCollectionPoints().onSuccess {
            }
        }
    }

    fun notificationPermission(isChecked: Boolean,myPermission: PermissionModel?) {
        viewModelScope.launch {
            settingsRepository.getSettings().onSuccess {
                hideLoading()
                val approveConsent = ArrayList<ConsentTemplateRequest>()
                // The inner it shadows the settings list and refers to each consent entry; only
                // the first entry whose id equals the literal is used.
                val allowNotification = it.find { it.id == "Bildirim" }
                // Revoke the stored notification consent when switched off, grant it when switched on
                if (allowNotification != null) {
                    // Given and switched off leads to a delete, and not given and switched on
                    // leads to a post. A matching state, or a null isConsentGiven, sends nothing.
                    if (allowNotification.isConsentGiven == true && !isChecked) {
                        // A missing code is sent as an empty id rather than skipping the call.
                        val consentDeleteRequest = settingsRepository.deleteConsent(idPermission = allowNotification.code ?: "")
                        consentDeleteRequest.onSuccess {
                        }.onFailure {
                            hideLoading()
                        }
                    } else if (allowNotification.isConsentGiven == false && isChecked){
                        // The grant is built from myPermission, not from the found entry, so a
                        // null myPermission sends null id and version.
                        approveConsent.add(
                            ConsentTemplateRequest(
                                myPermission?.id,
                                myPermission?.version
                            )
                        )
                        // The post's result is not checked, so a failed grant leaves no trace
                        // here.
                        settingsRepository.postConsents(ApproveConsentRequest(approveConsent))
                    }
                }
            }.onFailure {
                hideLoading()
            }
        }
    }

    fun updateUnreadNotificationStatus() {
        viewModelScope.launch {
            // On success nothing changes here; the refreshed flag can only arrive through the
            // user-detail stream.
            userRepository.updateUnreadNotificationStatus().onSuccess {
            }.onFailure {
                showError(it.toErrorResult())
            }
        }
    }

}
