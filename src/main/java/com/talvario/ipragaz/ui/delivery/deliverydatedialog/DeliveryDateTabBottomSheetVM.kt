/*
 * Loads delivery weeks and week-day labels from the repository and publishes them through LiveData
 * for the delivery-date bottom sheet. getWeekDays turns the loading indicator on and leaves it on
 * when it succeeds, so a later getDates or getPointDates call is what turns it off. Every failure
 * hides loading and reports the error through showError.
 */
package com.talvario.ipragaz.ui.delivery.deliverydatedialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.toErrorResult
import base.BaseViewModel
import com.talvario.ipragaz.features.payment.data.repository.DeliveryAndPaymentRepositoryImpl
import com.talvario.utility.SingleLiveData
import com.talvario.utility.onError
import com.talvario.utility.onSuccess
import kotlinx.coroutines.launch
import model.DeliveryWeek

class DeliveryDateTabBottomSheetVM(
    private val repository: DeliveryAndPaymentRepositoryImpl
) : BaseViewModel() {

    private val mutableDates = MutableLiveData<List<DeliveryWeek>>()
    val dates: MutableLiveData<List<DeliveryWeek>> = mutableDates

    private val mutableWeekDays = SingleLiveData<List<String>>()
    val weekDays: SingleLiveData<List<String>> = mutableWeekDays

    /**
     * Only ever posted as true, so it stays unset until a date load succeeds.
     */
    private val mutableHasDates = MutableLiveData<Boolean>()
    val hasDates: MutableLiveData<Boolean> = mutableHasDates

    /**
     * Does not call showLoading itself and relies on one raised earlier, such as by getWeekDays.
     * Any successful result, even an empty list, is posted and sets hasDates to true.
     */
    fun getDates(deliveryCode: String , filters: List<String>) {
        viewModelScope.launch {
            repository.getDeliveryDates(deliveryCode, filters)
                .onSuccess {
                    hideLoading()
                    mutableDates.postValue(it)
                    mutableHasDates.postValue(true)
                }
                .onError {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun getPointDates(pointCode: String , filters: List<String>) {
        viewModelScope.launch {
            repository.getPointDeliveryDates(pointCode, filters)
                .onSuccess {
                    hideLoading()
                    // An empty list posts nothing, so dates and hasDates keep whatever values they
                    // held before.
                    if(it.isNotEmpty()) {
                        mutableDates.postValue(it)
                        mutableHasDates.postValue(true)
                    }
                }
                .onError {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }

    fun getWeekDays() {
        viewModelScope.launch {
            showLoading()
            repository.getWeekDays()
                .onSuccess {
                    // Loading stays visible here until a following date request finishes.
                    mutableWeekDays.postValue(it)
                }
                .onError {
                    hideLoading()
                    showError(it.toErrorResult())
                }
        }
    }
}
