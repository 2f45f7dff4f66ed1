/*
 * Drives a coupon screen. Each public call launches a coroutine in viewModelScope, wraps a
 * repository call in showLoading and hideLoading, then writes the result into a LiveData or passes
 * the failure to showDialog. Coupons load when the view model is created, and the user's own
 * coupon group loads on request. The SMS, apply and delete actions change server state. The apply
 * flow can branch into a confirm dialog whose yes button sends a second request, and
 * _couponApplied is the completion signal that the apply, retry and delete paths all end on.
 */
package com.talvario.ipragaz.ui.coupon

import app.analytics.FirebaseAnalyticsHolder
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.basket.domain.model.Coupon
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import app.model.MyCoupon
import app.model.MyCouponScreenUIModel as CouponGroup
import dialog.DialogContent
import app.ui.toErrorResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CouponVM(
    private val repository: CartManager,
    private val uxCamManager: UXCamManager
) : BaseViewModel() {

    /**
     * Only the init block fills this, so it holds the list fetched once at creation; nothing here
     * reloads it.
     */
    private val _coupons = MutableLiveData<List<Coupon>>()
    /**
     * Exposes the same instance as _coupons, so it sees every value written there.
     */
    val couponsView = _coupons

    /**
     * Only ever set to true. Observers of couponAppliedView receive true after a successful apply
     * or retry once its dialog button is tapped, when the user declines the retry, or after a
     * delete succeeds.
     */
    private val _couponApplied = MutableLiveData<Boolean>()
    val couponAppliedView = _couponApplied

    /**
     * Written by getMyCoupons and re-emitted by sentSmsCode after it edits a coupon in place.
     */
    private val _myCoupons = MutableLiveData<CouponGroup>()
    val myCouponsView = _myCoupons

    /**
     * Runs as soon as the view model is built, so couponsView gets data without any call from the
     * screen.
     */
    init {
        viewModelScope.launch {
            showLoading()
            repository.getCoupons().onSuccess {
                hideLoading()
                _coupons.value = it
            }.onFailure {
                showDialog(it.toErrorResult())
                hideLoading()
            }
        }
    }

    /**
     * Must complete before sentSmsCode can reset a coupon, since that method edits the group
     * stored here.
     */
    fun getMyCoupons() {
        viewModelScope.launch {
            showLoading()
            repository.getMyCoupons().onSuccess {
                hideLoading()
                _myCoupons.value = it
            }.onFailure {
                showDialog(it.toErrorResult())
                hideLoading()
            }
        }
    }

    // The name the coupons page loads them by.
    fun loadMyCoupons() = getMyCoupons()

    /**
     * Only the couponId of the given coupon is sent to the repository; the whole object is kept to
     * match it in the loaded group later.
     */
    fun sentSmsCode(couponId: MyCoupon) {
        viewModelScope.launch {
            showLoading()
            repository.sendCouponSMS(couponId.couponId)
                .onSuccess {
                    // Re-enable the coupon once the SMS wait period has passed
                    delay(8000)
                    // Clears isSentCode on the matching coupon only; if no coupon matches or the
                    // group was never loaded, nothing changes.
                    _myCoupons.value?.activeCoupons?.find {
                        it.couponId == couponId.couponId
                    }?.isSentCode = false
                    // Reassigning the same group re-notifies observers, since flipping isSentCode
                    // above mutates the object in place and LiveData would not emit on its own.
                    _myCoupons.value?.let {
                        _myCoupons.value = it
                    }
                    // Called after the delay, so the loading indicator stays up for the full 8000
                    // ms wait before the coupon is re-enabled.
                    hideLoading()
                }
                .onFailure {
                    showDialog(it.toErrorResult())
                    hideLoading()
                }
        }
    }

    fun applyCoupon(couponCode: String?) {
        viewModelScope.launch {
            // The same event name is logged to UXCam and Firebase, and a null code is recorded as
            // an empty action.
            val eventName = "kupon_uygula"
            uxCamManager.logEvents(
                eventName, hashMapOf(
                    "label" to "Kuponlarım ",
                    "action" to (couponCode ?: ""),
                )
            )
            FirebaseAnalyticsHolder.getInstance().logEvent(
                bundleOf(
                    "label" to "Kuponlarım",
                    "action" to (couponCode ?: "")
                ),
                eventName
            )
            showLoading()
            // orEmpty turns a null code into an empty string before the request.
            repository.applyCoupon(couponCode.orEmpty()).onSuccess {
                hideLoading()
                // _couponApplied is set from the dialog's button, so observers hear of success
                // only after the user taps it, not when the request returns.
                showDialog(
                    DialogContent.Info(
                        false,
                        "Başarılı",
                        message = "Kuponun başarıyla sepete eklendi",
                        buttonYesText = "Tamam",
                        function = { _couponApplied.value = true }
                    )
                )
            }.onFailure {
                hideLoading()
                // A CouponError offers to retry through resetApplyCoupon with the same code;
                // any other failure only shows the error dialog.
                if (it is ApplixusThrowable.CouponError) {
                    showDialog(
                        DialogContent.Confirm(
                            false,
                            "Uyarı",
                            message = it.message.toString(),
                            buttonYesText = "Evet",
                            buttonNoText = "Hayır",
                            yesFunc = {
                                viewModelScope.launch {
                                    // yesFunc is a plain, non-suspending lambda that runs after
                                    // the outer coroutine has ended, so the retry needs its own
                                    // launch to call the suspending repository method.
                                    showLoading()
                                    repository.resetApplyCoupon(couponCode.orEmpty()).onSuccess {
                                        hideLoading()
                                        showDialog(
                                            DialogContent.Info(
                                                false,
                                                "Başarılı",
                                                message = "Kuponun başarıyla sepete eklendi",
                                                buttonYesText = "Tamam",
                                                function = { _couponApplied.value = true }
                                            )
                                        )
                                    }.onFailure {
                                        hideLoading()
                                        showDialog(it.toErrorResult())
                                    }
                                }
                            },
                            noFunc = { _couponApplied.value = true },
                        )
                    )
                } else {
                    showDialog(it.toErrorResult())
                }
            }
        }
    }

    /**
     * Unlike apply, success sets _couponApplied straight away with no dialog in between.
     */
    fun deleteCoupon(couponCode: String) {
        viewModelScope.launch {
            showLoading()
            repository.deleteCoupon(couponCode).onSuccess {
                hideLoading()
                _couponApplied.value = true
            }.onFailure {
                hideLoading()
                showDialog(it.toErrorResult())
            }
        }
    }
}

// The dialogs under the names this view model asks for them by.
private fun DialogContent.Companion.Info(
    isCancelable: Boolean, title: String, message: String, buttonYesText: String, function: () -> Unit = {}
) = DialogContent.Info(isCancelable, title, message, buttonText = buttonYesText, onClick = function)

/**
 * Maps the yes and no texts and callbacks, in that order, onto DialogContent.Choose; a callback
 * that is left out defaults to a no-op.
 */
private fun DialogContent.Companion.Confirm(
    isCancelable: Boolean, title: String, message: String, buttonYesText: String, buttonNoText: String,
    yesFunc: () -> Unit = {}, noFunc: () -> Unit = {}
) = DialogContent.Choose(isCancelable, title, message, buttonYesText, buttonNoText, yesFunc, noFunc)
