/*
 * Keeps a screen's notification list: init starts collecting the repository's notification flow
 * into notifications, and deleteNotification removes one entry by id, then fires deleteSuccess.
 * Both run in viewModelScope, and clearNotifications cancels their coroutines.
 */
package com.talvario.ipragaz.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.model.NotificationDetailModel as ChildMember
import app.home.model.NotificationModel as NotificationGroup
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager

class NotificationsVM(
    private val repository: CartManager
) : BaseViewModel() {
    private val mutableNotifications = MutableLiveData<List<NotificationGroup>>()
    val notifications: LiveData<List<NotificationGroup>> = mutableNotifications

    private val mutableDeleteSuccess = SingleLiveData<Boolean>()
    val deleteSuccess: SingleLiveData<Boolean> = mutableDeleteSuccess

    init {
        getNotifications()
    }

    fun getNotifications() {
        viewModelScope.launch {
            // Each emission replaces the whole list. The collector runs until it is cancelled, so
            // calling getNotifications again without clearNotifications first adds a second
            // collector.
            repository.getNotifications().collectLatest { notificationsList ->
                mutableNotifications.value = notificationsList
            }
        }
    }

    fun deleteNotification(item: ChildMember) {
        viewModelScope.launch {
            // Only success is signalled, and only as true; the list itself is not touched here.
            repository.deleteNotificationModel(item.id).onSuccess {
                mutableDeleteSuccess.value = true
            }
        }
    }

    /**
     * Stops reading the inbox, so that the next getNotifications reads it afresh alone.
     */
    fun clearNotifications() {
        // Cancels every coroutine launched so far, including a pending delete, but leaves the
        // scope open for later launches.
        viewModelScope.coroutineContext.cancelChildren()
    }
}
