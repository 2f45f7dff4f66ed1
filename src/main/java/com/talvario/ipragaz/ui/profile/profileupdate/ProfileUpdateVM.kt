package com.talvario.ipragaz.ui.profile.profileupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.forwardValidationErrors
import app.ui.toErrorResult
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccessSuspend
import request.ProfileUpdateRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import user.UserInfo
import base.BaseViewModel
import manager.CartManager
import repository.ProfileRepository
import model.PinItem

class ProfileUpdateVM(
    val repository: ProfileRepository,
    val profileService: CartManager
) : BaseViewModel() {

    private val mutableUser = MutableLiveData<UserInfo?>()
    val user: LiveData<UserInfo?> = mutableUser

    /**
     * Only ever set to true, after a successful update. Nothing here resets it.
     */
    private val mutableUpgradeDone = MutableLiveData<Boolean>()
    val upgradeDone: LiveData<Boolean> = mutableUpgradeDone

    private val mutableItems = MutableLiveData<List<PinItem>?>()
    val items: LiveData<List<PinItem>?> = mutableItems

    init {
        observeErrors()
        observeLoading()
        viewModelScope.launch {
            // collectLatest mirrors the stored user into the LiveData for as long as the ViewModel
            // lives, and each emission replaces the last one, including null.
            repository.userDao.userFlow().collectLatest {
                mutableUser.value = it
            }
        }
    }

    fun upgradeProfile(
        firstName: String,
        lastName: String,
        phone: String,
        email: String
    ) {
        viewModelScope.launch {
            showLoading()
            val profile = ProfileUpdateRequest().apply {
                this.phone = phone
                this.email = email
                this.firstName = if(firstName.isNotEmpty()) firstName else ""
                this.lastName = if(lastName.isNotEmpty()) lastName else ""
            }
            // Each result branch calls hideLoading itself, so the loading shown above ends on
            // success, on validation errors and on other failures alike.
            profileService.upgradeProfile(profile)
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
                    setError(it.toErrorResult())
                }
        }
    }
}
