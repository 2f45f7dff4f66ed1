/*
 * Backs the settings screen by loading consent permissions from the settings repository into
 * permissions, posting or deleting single consents and reloading the list, clearing app data,
 * removing the account, and mirroring the observed user into user. Each request reports through
 * onSuccess/onError, which switch the shared loading state and raise errors through BaseViewModel.
 * Only a getPermissions(false) call, such as the one made at construction, runs the notification
 * consent cleanup. That cleanup reads notificationPermissionGranted as it stands when the settings
 * arrive.
 */
package com.talvario.ipragaz.ui.settings

import app.ui.toErrorResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.user.data.remote.model.request.ApproveConsentRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ConsentTemplateRequest
import com.talvario.ipragaz.features.user.data.repository.SettingsRepositoryImpl
import com.talvario.ipragaz.features.user.domain.model.PermissionModel
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import event.ViewEvent
import util.isTrue
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.User
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager

@HiltViewModel
class SettingsVM @Inject constructor(
    private val settingsRepository: SettingsRepositoryImpl,
    private val cartManager: CartManager,
    private val applicationRepository: ApplicationRepositoryImpl
) : BaseViewModel() {


    /**
     * Holds the latest consent list, published either as received or after the notification
     * cleanup has run.
     */
    private val permissionsLiveData = MutableLiveData<List<PermissionModel>>()
    val permissions: MutableLiveData<List<PermissionModel>> = permissionsLiveData


    private val messageLiveData = MutableLiveData<String?>()
    val message: MutableLiveData<String?> = messageLiveData

    private val clearDataEvent = SingleLiveData<ViewEvent>()
    val clearDataEventSource: SingleLiveData<ViewEvent> = clearDataEvent

    private val accountRemovedLiveData = MutableLiveData<Boolean?>()
    val accountRemoved: MutableLiveData<Boolean?> = accountRemovedLiveData

    private val userLiveData = MutableLiveData<User>()
    val user: MutableLiveData<User> = userLiveData

    init {
        // Passing false selects the cleanup path for the first load.
        getPermissions(false)
        viewModelScope.launch {
            // collectLatest keeps userLiveData in step with every user emission for as long as
            // viewModelScope is active.
            cartManager.observeUser().collectLatest {
                userLiveData.value = it
            }
        }
    }

    fun addPermission(
        permissionModel: PermissionModel
    ) {
        viewModelScope.launch {
            showLoading()

            // Wraps one consent, identified by its id and version, in a single-item approval
            // request.
            settingsRepository.postConsents(
                ApproveConsentRequest(listOf(
                    ConsentTemplateRequest(permissionModel.id, permissionModel.version)
                ))
            ).onSuccess({
                // Reloading on both outcomes makes the list show the back end's state even when
                // the post failed, and the reload's hideLoading ends the loading started above.
                getPermissions(true)
            }).onError({
                getPermissions(true)
                showError(it.toErrorResult())
            })
        }
    }

    /**
     * Null and true both publish the list exactly as received, and only false can run the cleanup.
     * For example, getPermissions(true) after addPermission skips the deletion even when
     * notifications are denied.
     */
    fun getPermissions(
        requestWithBackendCall: Boolean? = null
    ) = viewModelScope.launch {
        showLoading()

        settingsRepository.getSettings().onSuccess({ permissionList ->
            hideLoading()

            // This condition is equivalent to requestWithBackendCall != false.
            if (requestWithBackendCall == null || requestWithBackendCall != false) {
                permissionsLiveData.value = permissionList
                return@onSuccess
            }

            // The app may post notifications: the notification consent stays as the back end holds
            // it. The cleanup below is for a consent the app can no longer keep.
            if (notificationPermissionGranted) {
                permissionsLiveData.value = permissionList
                return@onSuccess
            }

            // Checked notification consents are removed before the list is published
            permissionList.map { permission ->
                if (isNotificationPermission(permission) && permission.isChecked.isTrue()) {
                    showLoading()
                    // A null code is sent as an empty string.
                    settingsRepository.deleteConsent(
                        id = permission.code.orEmpty()
                    ).onSuccess({
                        hideLoading()

                        // The item to uncheck is the first one whose name matches, looked up in
                        // the same list that is published below.
                        val index = permissionList.indexOfFirst {
                            it.name == "Bildirim"
                        }
                        if (index != -1) {
                            // This changes the item in place instead of building a new list.
                            permissionList[index].isChecked = false
                        }
                    }).onError({
                        showError(it.toErrorResult())
                    })
                }
            }
          permissionsLiveData.value = permissionList
        }).onError({
            hideLoading()
            showError(it.toErrorResult())
        })
    }

    fun clearData() {
        viewModelScope.launch {
            showLoading()
            applicationRepository.clearData()
                .onSuccess {
                    hideLoading()
                    // A single event is sent on success, and the failure path sends none.
                    clearDataEvent.value = ViewEvent.Success
                }
                .onError {
                    showError(it.toErrorResult())
                    hideLoading()
                }
        }
    }

    fun deletePermission(code: String) {
        viewModelScope.launch {
            showLoading()
            settingsRepository.deleteConsent(code)
                .onSuccess(
                    action = {
                        getPermissions()
                    },
                ).onError { error ->
                    showError(error.toErrorResult())
                }
        }
    }

    fun removeAccount(accountId: String) {
        viewModelScope.launch {
            showLoading()
            cartManager.deleteUser(accountId)
                .onSuccess {
                    hideLoading()
                    // The response message is set before accountRemoved, so observers of the flag
                    // can read it.
                    messageLiveData.value = it.message
                    accountRemovedLiveData.value = true
                }.onError { error ->
                    hideLoading()
                    showError(error.toErrorResult())
                }
        }
    }

    /**
     * Whether the app may post notifications; without it the notification consent can't be kept.
     */
    var notificationPermissionGranted = true
        private set

    /**
     * Only later getPermissions(false) runs read this value, and setting it does not reload
     * anything.
     */
    fun setNotificationPermissionGranted(granted: Boolean) {
        notificationPermissionGranted = granted
    }

    fun isNotificationPermission(permissionModel: PermissionModel): Boolean {
        // A null id becomes an empty string and so never counts as the notification consent.
        return permissionModel.id.orEmpty() == "Bildirim"
    }
}
