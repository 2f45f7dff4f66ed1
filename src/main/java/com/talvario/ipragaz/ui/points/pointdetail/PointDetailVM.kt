/*
 * Feeds the screen a user and point details as LiveData, both read through CartManager. Creation
 * starts collecting the user stream and a plates request. Details load only when getPointDetails
 * is called, and either outcome clears the loading state, with failures passed to showError.
 */
package com.talvario.ipragaz.ui.points.pointdetail

import app.ui.toErrorResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.PointDetailModel as SpendPointsResponse
import app.model.User as UserInfo
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager

class PointDetailVM(private val repository: CartManager) : BaseViewModel() {

    private val mutableUser: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()
    val user: LiveData<UserInfo> = mutableUser

    private val mutablePointDetails: MutableLiveData<SpendPointsResponse> = MutableLiveData()
    val pointDetails: LiveData<SpendPointsResponse> = mutablePointDetails

    init {

        viewModelScope.launch {
            // Runs until viewModelScope is cancelled, and each new emission replaces the posted
            // user.
            repository.observeUser().collectLatest {
                mutableUser.value = it
            }
        }

        viewModelScope.launch {
            // plates are fetched but the result is not used
            repository.getPlates().onSuccess { }
        }
    }

    fun getPointDetails() {

        viewModelScope.launch {
            // The spinner appears only on the first load, so a repeat call keeps the old details
            // shown while it refreshes.
            if (mutablePointDetails.value == null) showLoading()

            val result = repository.getDetailPoint().onSuccess {
                hideLoading()
                mutablePointDetails.value = it
            }
            // Success and error are both checked on the same result.
            result.onError {
                hideLoading()
                showError(it.toErrorResult())
            }
        }
    }

}
