package com.talvario.ipragaz.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.model.ChildMember
import app.home.model.NotificationGroup
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import base.BaseViewModel
import repository.CartManager

class NotificationsVM(
    private val repository: CartManager
) : BaseViewModel() {
    private val mutableNotifications = MutableLiveData<List<NotificationGroup>>()
    val notifications: LiveData<List<NotificationGroup>> = mutableNotifications

    private val mutableDeleteSuccess = SingleLiveData<Boolean>()
    val deleteSuccess: SingleLiveData<Boolean> = mutableDeleteSuccess

    init {
        attachViewModel(this)
        registerViewModel(this)
        getNotifications()
    }

    fun getNotifications() {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled. Each emitted list replaces the
            // previous value, and a newer emission cancels unfinished handling of the older one.
            repository.getNotificationsFlow().collectLatest { notificationsList ->
                mutableNotifications.value = notificationsList
            }
        }
    }

    fun deleteNotification(item: ChildMember) {
        viewModelScope.launch {
            // Only success sets deleteSuccess; a failed delete emits nothing.
            repository.deleteNotification(item.id).onSuccess {
                mutableDeleteSuccess.value = true
            }
        }
    }

}
