/*
 * Keeps the profile-edit screen's state: from creation it mirrors the observed user into a
 * LiveData, and upgradeProfile builds an update request from form strings and sends it through the
 * injected user repository. The result goes to one of three places (a done flag, a list of items,
 * or the base class's error display), and each path hides the loading indicator that the call
 * showed first.
 */
package com.talvario.ipragaz.ui.profile.profileupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.forwardValidationErrors
import app.ui.toErrorResult
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess as onSuccessSuspend
import com.talvario.ipragaz.features.user.data.remote.model.request.UpdateUserRequest as ProfileUpdateRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.User as UserInfo
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import account.UserProfileUseCase as ProfileRepository
import ui.listeners.PinItem

class ProfileUpdateVM(
    val repository: ProfileRepository,
    val profileService: CartManager
) : BaseViewModel() {

    private val mutableUser = MutableLiveData<UserInfo>()
    val user: LiveData<UserInfo> = mutableUser

    private val mutableUpgradeDone = MutableLiveData<Boolean>()
    val upgradeDone: LiveData<Boolean> = mutableUpgradeDone

    private val mutableItems = MutableLiveData<List<PinItem>?>()
    val items: LiveData<List<PinItem>?> = mutableItems

    init {
        viewModelScope.launch {
            // collectLatest runs in viewModelScope, so the observation ends when the view model is
            // cleared.
            repository.observeUser().collectLatest {
                mutableUser.value = it
            }
        }
    }

    fun upgradeProfile(
        firstName: String,
        lastName: String,
        phone: String,
        email: String,
        birthDate: String
    ) {
        viewModelScope.launch {
            showLoading()
            val profile = ProfileUpdateRequest().apply {
                this.phone = phone
                this.email = email
                // Both branches give back the same string, so names pass through unchanged; only
                // birthDate maps an empty string to null.
                this.firstName = if(firstName.isNotEmpty()) firstName else ""
                this.lastName = if(lastName.isNotEmpty()) lastName else ""
                this.birthDate = birthDate.ifEmpty { null }
            }
            profileService.updateUser(profile)
                .onSuccessSuspend {
                    mutableUpgradeDone.value = true
                    hideLoading()
                }
                .forwardValidationErrors {
                    mutableItems.value = it
                    hideLoading()
                }
                .onFailure {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }
}
