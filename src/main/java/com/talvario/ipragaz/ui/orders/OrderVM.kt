/*
 * Loads the order list and single-order detail from OrderRepository into LiveData, and runs full
 * cancel, partial cancel and reorder requests. Each request shows the BaseViewModel loading state
 * and turns a failure into an error dialog. Cancel and reorder success is reported through Boolean
 * LiveData that the screen observes; a cancel is only reported after the user confirms an alert.
 * fullCancel reads the current orderDetail for its refund analytics, so those events are logged
 * only if getDetailOrder has already delivered a detail. Analytics go to UXCam, Firebase and
 * Adjust.
 */
package com.talvario.ipragaz.ui.orders

import com.talvario.ipragaz.features.order.domain.model.id
import com.talvario.ipragaz.features.order.domain.model.name
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseAnalyticsHolder
import app.order.model.Order
import app.ui.toErrorResult
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talvario.ipragaz.features.order.data.remote.model.request.PartialCancelRequest
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import com.google.gson.Gson
import com.uxcam.UXCam
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.OrderRepository
import base.BaseViewModel
import dialog.DialogContent
import adjust.AdjustManager
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import util.orFalse

/**
 * cartManager is the user repository under an alias and is used only by addReorder.
 */
class OrderVM(
    private val orderRepository: OrderRepository,
    val adjustManager: AdjustManager,
    private val cartManager: CartManager,
    val uxCamManager: UXCamManager
) : BaseViewModel() {

    /**
     * Each private mutable holder is paired with a read-only LiveData, so only this class writes
     * values and the screen only observes.
     */
    private val ordersMutable = MutableLiveData<List<Order>>()
    val orders: LiveData<List<Order>> = ordersMutable

    private val orderDetailMutable = MutableLiveData<Order>()
    val orderDetail: LiveData<Order> = orderDetailMutable

    /**
     * Despite the name, the value carries whether the order may be cancelled, not merely that
     * loading finished.
     */
    private val detailLoadedMutable = MutableLiveData<Boolean>()
    val detailLoaded: LiveData<Boolean> = detailLoadedMutable

    private val fullCancelDoneMutable = MutableLiveData<Boolean>()
    val fullCancelDone: LiveData<Boolean> = fullCancelDoneMutable

    private val reorderDoneMutable = MutableLiveData<Boolean>()
    val reorderDone: LiveData<Boolean> = reorderDoneMutable

    /**
     * The list loads as soon as the view model is created, so the screen needs no call for its
     * first load.
     */
    init {
        getOrders()

        viewModelScope.launch {
        }
    }

    /**
     * hideLoading runs on both branches, so the spinner never outlives the request.
     */
    fun getOrders() {
        viewModelScope.launch {
            showLoading()
            orderRepository.getOrders()
                .onSuccess {
                    hideLoading()
                    ordersMutable.value = it

                }
                .onFailure {
                    hideLoading()
                    showDialog(it.toErrorResult())
                }
        }
    }

    /**
     * Unlike the other requests this one shows no loading state and hides nothing.
     */
    fun getDetailOrder(orderId: String) {
        viewModelScope.launch {

            orderRepository.getOrderDetail(orderId)
                .onSuccess {
                    // The detail is stored before detailLoaded is emitted, so an observer of
                    // detailLoaded can already read orderDetail; after that, one Adjust event is
                    // tracked for each product line, with the token chosen by the product id.
                    orderDetailMutable.value = it

                    // Adjust event token for each ordered product
                    it.orderProducts?.forEach { orderProduct ->
                        Adjust.trackEvent(AdjustEvent(when(orderProduct.product.id) {
                            "IPR12SYRL" -> "aj087t"
                            "IPR12UYRL" -> "hwsz48"
                            "IPR10MMHRTM" -> "e1xuln"
                            "IPR10MMDTR" -> "fxytsa"
                            "IPR8MMHRTM" -> "16cgsq"
                            "IPR8MMDTR" -> "kyctk3"
                            "IPR2DCYRL" -> "csc55c"
                            "IPR2GVYRL" -> "mwmghh"
                            else -> ""
                        }))
                    }

                    // A null isCancelable becomes false, so a missing flag counts as not
                    // cancellable.
                    detailLoadedMutable.value = it.isCancelable.orFalse()
                }
                .onFailure {
                    showDialog(it.toErrorResult())
                }
        }
    }

    /**
     * The code is passed to getFullCancel unchanged; the result is shown only through the alert
     * and fullCancelDone.
     */
    fun fullCancel(code: String) {
        viewModelScope.launch {
            showLoading()
            orderRepository.getFullCancel(code)
                .onSuccess {
                    // After the server confirms, the spinner stays up for a further 3 seconds
                    // before the alert appears.
                    delay(3000)
                    hideLoading()

                    // If no detail has been loaded, the UXCam and Firebase refund events are
                    // skipped, but the success alert is still shown.
                    orderDetailMutable.value?.let {
                        val params = uxCamManager.params(label = "Sipariş iptal ")
                        params["action"] =
                            Gson().toJson(it.product)
                        UXCam.logEvent("siparis_iptal_success", params)
                        FirebaseAnalyticsHolder.getInstance().logEvent(Bundle().apply {
                            putString("label", "Sipariş iptal")
                            putString("currency", "TRY")
                            putString("item_list_name", "pd_1")
                            putString("transaction_id", it.orderId ?: "")
                            // The display string is turned into a number: "₺1.234,50" loses the
                            // symbol, then the thousands dot becomes "1234,50", then the comma
                            // becomes "1234.50", which gives 1234.5. Any text that does not parse
                            // leaves "value" out of the bundle.
                            it.orderProductsSum?.replace("₺", "")
                                ?.replace(".", "")
                                ?.replace(",", ".")
                                ?.toDoubleOrNull()
                                ?.let { value -> putDouble("value", value) }
                            // Each product line becomes its own Bundle; when orderProducts is
                            // null, null is stored under "items".
                            putParcelableArray("items", it.orderProducts?.map {
                                Bundle().apply {
                                    putString("item_name", it.product.name)
                                    putString("item_id", it.product.id)
                                    putLong("quantity", it.quantity.toLong())
                                    // The line total is parsed the same way as the order sum, and
                                    // an unparsable total leaves "price" out of that item only.
                                    it.totalPrice.replace("₺", "")
                                        .replace(".", "")
                                        .replace(",", ".")
                                        .toDoubleOrNull()
                                        ?.let { price -> putDouble("price", price) }
                                }
                            }?.toTypedArray())
                        }, "refund")
                    }

                    // fullCancelDone becomes true only when the user taps the positive button, not
                    // when the request succeeds.
                    showDialog(
                        DialogContent.Alert(
                            isCancellable = true,
                            title = "Bilgi",
                            message = "Siparişiniz iptal edilmiştir",
                            positiveText = "Tamam",
                            listener = {
                                fullCancelDoneMutable.value = true
                            }
                        )
                    )

                }
                .onFailure {
                    hideLoading()
                    showDialog(it.toErrorResult())
                }

        }
    }

    /**
     * Shows the same alert and sets the same fullCancelDone flag as fullCancel, but logs no
     * analytics and hides loading at once without the delay.
     */
    fun partialCancel(orderId: String, serialNumber: PartialCancelRequest) {
        viewModelScope.launch {
            showLoading()
            orderRepository.getPartialCancel(orderId, serialNumber)
                .onSuccess {
                    hideLoading()
                    showDialog(
                        DialogContent.Alert(
                            isCancellable = true,
                            title = "Bilgi",
                            message = "Siparişiniz iptal edilmiştir",
                            positiveText = "Tamam",
                            listener = {
                                fullCancelDoneMutable.value = true
                            }
                        )
                    )
                }
                .onFailure {
                    // On failure the error dialog is requested before loading is hidden, the
                    // reverse of the other handlers.
                    showDialog(it.toErrorResult())
                    hideLoading()
                }

        }
    }

    /**
     * reorderDone is only ever set to true in this class, so it holds true after the first
     * success.
     */
    fun addReorder(orderId: String) {
        viewModelScope.launch {
            showLoading()
            cartManager.addReorder(orderId)
                .onSuccess {
                    hideLoading()
                    reorderDoneMutable.value = true
                }
                .onFailure {
                    hideLoading()
                    showDialog(it.toErrorResult())
                }
        }
    }

    /**
     * The same action string goes to UXCam and to Firebase under the same event name, so both
     * tools record the click alike.
     */
    fun trackOrdersClick(action: String) {
        val params = uxCamManager.params(label = "Geçmiş siparişlerim ")
        params["action"] = action
        UXCam.logEvent("gecmis_siparis_click", params)
        FirebaseAnalyticsHolder.getInstance().logEvent(Bundle().apply {
            putString("label", "Geçmiş siparişlerim")
            putString("action", action)
        }, "gecmis_siparis_click")
    }
}

// The alert under the names this view model asks for it by.
private fun DialogContent.Companion.Alert(
    isCancellable: Boolean, title: String, message: String, positiveText: String, listener: () -> Unit = {}
) = DialogContent.Info(isCancellable, title, message, positiveText, listener)
