package com.talvario.ipragaz.ui.points.pointdetail

import app.ui.toErrorResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import l4.SpendPointsResponse
import l4.UserInfo
import base.BaseViewModel
import m4.CartManager

/**
 * Exposes the user and point details as read-only LiveData.
 */
class PointDetailVM(private val repository: CartManager) : BaseViewModel() {

    private val mutableUser: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()
    val user: LiveData<UserInfo> = mutableUser

    private val mutablePointDetails: MutableLiveData<SpendPointsResponse> = MutableLiveData()
    val pointDetails: LiveData<SpendPointsResponse> = mutablePointDetails

    init {

        startLoading(this)
        endLoading(this)

        // collectLatest keeps updating the user for as long as this view model's scope lives.
        viewModelScope.launch {
            repository.d().collectLatest {
                mutableUser.value = it
            }
        }

        viewModelScope.launch {
            // plates are fetched but the result is not used
            onSuccess(repository.h()) { }
        }
    }

    fun getPointDetails() {

        viewModelScope.launch {
            // Show the full-screen refresh only on the first load; once details exist, later calls
            // fetch again and keep the old data visible.
            if (mutablePointDetails.value == null) startScreenRefreshing()

            // Both branches end the refresh so the indicator never stays on, whichever way the
            // call turns out.
            val result = onSuccess(repository.y()) {
                endScreenRefreshing()
                mutablePointDetails.value = it
            }
            onError(result) {
                endScreenRefreshing()
                changeError(it.toErrorResult())
            }
        }
    }

}
