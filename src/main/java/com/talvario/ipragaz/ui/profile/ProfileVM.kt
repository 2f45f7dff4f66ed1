/*
 * Exposes the user and the app settings as LiveData converted from flows. Logs each menu tap to
 * UXCam and to Firebase under the same event name. Runs sign-out in the view model's scope, with
 * the loading indicator around the clear call and the result turned into either a navigation event
 * or an error.
 */
package com.talvario.ipragaz.ui.profile

import account.UserProfileUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseAnalyticsHolder
import app.domain.model.ApplicationSetting
import app.model.User
import app.ui.toErrorResult
import base.BaseViewModel
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import navevents.NavEvent

/**
 * The profile menu: the user's name and phone, the pages the menu links to, and signing out.
 */
class ProfileVM(
    userProfileUseCase: UserProfileUseCase,
    private val applicationRepository: ApplicationRepositoryImpl,
    userRepository: UserRepository,
    private val uxCamManager: UXCamManager
) : BaseViewModel() {

    /**
     * asLiveData collects the flow only while the LiveData has an active observer, so values
     * arrive once the screen observes it.
     */
    val userData: LiveData<User> = userProfileUseCase.observeUser().asLiveData()

    /**
     * Holds the FAQ and agreements addresses the menu opens.
     */
    @JvmField
    val applicationSetting: LiveData<ApplicationSetting> =
        applicationRepository.getApplicationSettings().asLiveData()

    val navigationEventsData = SingleLiveData<NavEvent>()

    /**
     * For example, a tap named FAQ logs profilim_clicks with label Profilim and action FAQ in both
     * tools.
     */
    fun logMenuClick(name: String) {
        uxCamManager.logEvent("profilim_clicks", "Profilim", name)
        FirebaseAnalyticsHolder.getInstance()
            .logEvent("profilim_clicks", bundleOf("label" to "Profilim", "action" to name))
    }

    // The names some of the menu's listeners log a click by.
    fun trackMenuClick(name: String) = logMenuClick(name)

    fun onItemClicked(name: String) = logMenuClick(name)

    /**
     * Signs the user out: the session goes back to a guest's, then the screen leaves the account.
     */
    fun declineAgreements() {
        // viewModelScope runs on the main dispatcher, so the callbacks below may set value on the
        // event LiveData directly.
        viewModelScope.launch {
            showLoading()
            applicationRepository.clearData()
                .onSuccess {
                    hideLoading()
                    navigationEventsData.value = NavEvent.NavigateToAccountDeleting
                }
                .onFailure {
                    // Loading is hidden on both branches, so a failed clear does not leave the
                    // indicator showing.
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }
}
