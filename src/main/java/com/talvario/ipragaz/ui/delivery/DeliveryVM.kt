/*
 * Holds the delivery and payment step's state as LiveData, filled from the basket, address and
 * delivery-and-payment repositories. Each call runs in its own viewModelScope coroutine, so
 * results arrive in any order. loadInitialData starts the basket, payment methods, agreements and
 * active address. The screen then picks an address through isThereAddress, a dealer through
 * selectStation and onDealerSelected, or a pick-up point through setDeliveryPoint; each fills
 * workTime with a slot. selectedPaymentMethod and checkValidData only store values,
 * proceedToCheckout builds the order request from everything stored, and failures reach the screen
 * through showError.
 */
package com.talvario.ipragaz.ui.delivery

import adjust.AdjustManager
import agreement.Agreement
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseAnalyticsHolder
import app.ui.toErrorResult
import base.BaseViewModel
import basket.BasketSummary
import checkout.OrderConfirmation
import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.basket.domain.model.BasketModel
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.features.payment.data.remote.model.request.CartConfirmationRequest
import com.talvario.ipragaz.features.payment.data.repository.DeliveryAndPaymentRepositoryImpl
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.features.user.data.repository.UserRepository
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import dialog.DialogContent
import kotlinx.coroutines.launch
import model.DeliveryPointState
import model.PaymentMethod
import model.WorkTime
import state.OrderPriceState

/**
 * The delivery and payment step: the basket's summary, the address, the dealer and its first
 * slot, the payment methods, the sales agreements, and placing the order. The screen, its address
 * sheet and its handlers share this one instance through the activity.
 */
class DeliveryVM(
    private val repository: DeliveryAndPaymentRepositoryImpl,
    private val addressRepository: AddressRepositoryImpl,
    private val cartManager: UserRepository,
    private val adjustManager: AdjustManager,
    private val uxCamManager: UXCamManager,
) : BaseViewModel() {

    val basket = MutableLiveData<BasketSummary>()
    /**
     * Each basket campaign lands in exactly one of campaigns and coupons, split by isCoupon in
     * loadBasket.
     */
    val campaigns = MutableLiveData<List<Campaign>>()
    val coupons = MutableLiveData<List<Campaign>>()

    /**
     * The coupons of the basket under the name the address handlers clear them by.
     */
    val couponList: MutableLiveData<List<Campaign>> get() = coupons

    val addresses = MutableLiveData<List<Address>>()
    /**
     * Set by setAddress, which isThereAddress calls only after the back end accepts the address.
     */
    val address = MutableLiveData<Address?>()

    /**
     * The user's active address once the step opens, null when there is none.
     */
    val isLocationEnabled = MutableLiveData<Address?>()

    val stations = MutableLiveData<List<Station>>()
    /**
     * station is what proceedToCheckout sends. selectStation sets both fields, while
     * loadPickUpData sets only selectedStation.
     */
    val station = MutableLiveData<Station>()
    val selectedStation = MutableLiveData<Station?>()
    val workTime = MutableLiveData<WorkTime>()
    /**
     * Its pointId is what a pick-up order sends. setDeliveryStation puts a station id here too,
     * and a null station leaves no point.
     */
    val deliveryPointState = MutableLiveData<DeliveryPointState>()
    val orderPriceState = MutableLiveData<OrderPriceState>()

    val paymentMethods = MutableLiveData<List<PaymentMethod>>()

    /**
     * The last order's payment code, which the screen preselects.
     */
    val paymentMethod = MutableLiveData<String>()
    val paymentInfo = MutableLiveData<PaymentInfo>()
    val selectedPaymentIndex = MutableLiveData<Int>()
    val position = MutableLiveData<Int?>()
    val paymentPosition = MutableLiveData<Int?>()

    val agreements = MutableLiveData<List<Agreement>>()

    /**
     * The agreements with their check marks; every one must be checked to order.
     */
    val selectedOptions: LiveData<List<Agreement>> get() = agreements

    /**
     * The pick-up order's options, cleared when its station changes.
     */
    val options = MutableLiveData<List<Agreement>>()

    /**
     * True while an order is being placed, and false again after either outcome.
     */
    val checkouting = MutableLiveData<Boolean>()

    /**
     * What the screen observes and nothing on this step sets: the basket button's state, the text
     * of a station with no dates, and the basket's address change.
     */
    val btnAddToBasket = MutableLiveData<Boolean>()
    val emptyStation = MutableLiveData<String>()
    val openBasketAddressChange = MutableLiveData<Boolean>()
    val order = MutableLiveData<OrderConfirmation>()

    val analytics = Analytics()

    /**
     * Null until selectedPaymentMethod is called, and sent as it is; paymentMethod's preselection
     * does not set it.
     */
    private var selectedPaymentCode: String? = null
    /**
     * Starts as not filled with empty text, so until checkValidData runs only a pick-up point lets
     * the order go out.
     */
    private var addressCheck: Pair<Boolean, String> = Pair(false, "")

    /**
     * What the order costs with a card and with a transfer; both are the basket's total here.
     */
    data class PaymentInfo(val card: Price?, val transfer: Price?)

    /**
     * id holds the basket's total price text, as loadBasket builds it.
     */
    data class Price(val id: String)

    /**
     * Example for the active address: [A, B default] gives B, [A, B] gives A, and an empty list
     * gives null. A failing address call sets nothing and shows no error.
     */
    fun loadInitialData() {
        loadBasket()
        getPaymentMethods()
        getAgreements()
        viewModelScope.launch {
            addressRepository.getAddress().onSuccess { list ->
                isLocationEnabled.value = list.firstOrNull { it.defaultAddress } ?: list.firstOrNull()
            }
        }
    }

    /**
     * A pick-up order has no address; its delivery points come with the station picked.
     */
    fun loadPickUpData(station: Station?) {
        selectedStation.value = station
    }

    fun getLastOrderInfo(isPagerRawData: Boolean, isAggrementCheck: Boolean?, isOrderClick: Boolean?) {
        viewModelScope.launch {
            // An empty last code leaves the current preselection as it is, and failures are
            // ignored.
            repository.getLastOrderInfo().onSuccess { info ->
                if (info.lastPaymentCode.isNotEmpty()) paymentMethod.value = info.lastPaymentCode
            }
        }
    }

    fun getAddresses() {
        viewModelScope.launch {
            // The loading dialog is hidden on both outcomes.
            showLoading()
            addressRepository.getAddress().onSuccess {
                hideLoading()
                addresses.value = it
            }.onFailure {
                hideLoading()
                showError(it.toErrorResult())
            }
        }
    }

    fun setAddress(address: Address?) {
        this.address.value = address
    }

    /**
     * The address picked in the sheet becomes the cart's delivery address, then the order's; the
     * basket is loaded again when the cart changed, and the back end's message is shown.
     */
    fun isThereAddress(address: Address) {
        viewModelScope.launch {
            // A null addressId is sent as empty text. The basket reload starts before the address
            // is set, and a failed check keeps the earlier address.
            repository.isThereAddress(address.addressId.orEmpty()).onSuccess { check ->
                if (check.getCart == true) loadBasket()
                // The dialog appears only when the back end sends a message.
                check.message?.let { showDialog(DialogContent.Info(true, "Bilgi", it, "Tamam")) }
                setAddress(address)
            }.onFailure {
                showError(it.toErrorResult())
            }
        }
    }

    /**
     * refresh, updateBasket and updateBasketSize all run the same basket reload.
     */
    fun refresh() = loadBasket()

    fun updateBasket() = loadBasket()

    fun updateBasketSize() = loadBasket()

    fun getPaymentMethods() {
        viewModelScope.launch {
            // On failure the earlier methods stay in paymentMethods.
            repository.getAllPayment("").onSuccess { methods ->
                paymentMethods.value = methods
            }.onFailure {
                showError(it.toErrorResult())
            }
        }
    }

    fun selectedPaymentMethod(code: String) {
        // Only stored for proceedToCheckout; nothing observable changes.
        selectedPaymentCode = code
    }

    /**
     * The dealers that deliver to the address; the screen opens them in the dealer sheet.
     */
    fun getDealers(address: Address) {
        viewModelScope.launch {
            showLoading()
            repository.getDealers().onSuccess { dealers ->
                hideLoading()
                // Dealers and delivery points share stations, so whichever call answers last is
                // what the sheet shows.
                stations.value = dealers
            }.onFailure {
                hideLoading()
                showError(it.toErrorResult())
            }
        }
    }

    fun getDeliveryPointPos(stationId: String, latitude: Double?, longitude: Double?, city: String, district: String) {
        viewModelScope.launch {
            // Missing coordinates are sent as 0.0. The address id is the current address's, and
            // null when none is set.
            repository.getDeliveryPointPos(address.value?.addressId, latitude ?: 0.0, longitude ?: 0.0).onSuccess {
                stations.value = it
            }.onFailure {
                showError(it.toErrorResult())
            }
        }
    }

    fun selectStation(station: Station) {
        this.station.value = station
        selectedStation.value = station
    }

    /**
     * The first open slot of the dealer's delivery days, until the user picks another.
     */
    fun onDealerSelected(station: Station) {
        viewModelScope.launch {
            // Week days come first, and the dates are asked for those days. Both failures are
            // silent and keep the earlier slot.
            repository.getWeekDays().onSuccess { days ->
                repository.getDeliveryDates(station.stationId.orEmpty(), days).onSuccess { weeks ->
                    weeks.firstNotNullOfOrNull { it.dates?.firstOrNull() }?.let {
                        workTime.value = WorkTime(it.displayText, it.stationText)
                    }
                }
            }
        }
    }

    fun setDeliveryStation(station: Station?) {
        deliveryPointState.value = DeliveryPointState(station?.stationId)
    }

    /**
     * The pick-up point and its first open slot, which a pick-up order is placed with until another
     * is picked.
     */
    fun setDeliveryPoint(pointId: String) {
        // The point is set at once while its slot arrives later; until then workTime holds the
        // earlier slot.
        deliveryPointState.value = DeliveryPointState(pointId)
        viewModelScope.launch {
            repository.getWeekDays().onSuccess { days ->
                repository.getPointDeliveryDates(pointId, days).onSuccess { weeks ->
                    weeks.firstNotNullOfOrNull { it.dates?.firstOrNull() }?.let {
                        workTime.value = WorkTime(it.displayText, it.stationText)
                    }
                }
            }
        }
    }

    fun setDeliveryPointPos(pointId: String) = setDeliveryPoint(pointId)

    /**
     * The agreement of the list with the row's id.
     */
    fun agreementFor(row: app.domain.model.Agreement) = agreements.value?.firstOrNull { it.id == row.id }

    /**
     * Keeps whether the address is filled in and its text, for the order button.
     */
    fun checkValidData(address: Pair<Boolean, String>) {
        addressCheck = address
    }

    /**
     * The order button: with an address, the selected payment, the dealer and the slot picked (its
     * first open one if none was); a pick-up order, with no address, the chosen point and its slot.
     */
    fun proceedToCheckout() {
        // Examples: with (true, address text) the dealer in station is sent; with (false, empty)
        // and point P1, P1 is sent; with neither, nothing happens.
        val point = deliveryPointState.value?.pointId
        if (!addressCheck.first && point.isNullOrEmpty()) return
        // Only the ids of checked agreements are sent, so with no agreements loaded the list is
        // empty.
        cartConfirmation(
            CartConfirmationRequest(
                addressCheck.second,
                null,
                selectedPaymentCode,
                true,
                if (addressCheck.first) station.value?.stationId else point,
                true,
                workTime.value?.code,
                agreements.value.orEmpty().filter { it.isChecked }.map { it.id },
            )
        )
    }

    /**
     * Sets the cart's delivery mode, then places the order.
     */
    fun setDeliveryModeToCart(request: CartConfirmationRequest) {
        viewModelScope.launch {
            // Set here as well as in cartConfirmation, so the button stays busy across both calls.
            // A failed mode call places no order.
            checkouting.value = true
            repository.setDeliveryModeToCart().onSuccess {
                cartConfirmation(request)
            }.onFailure {
                checkouting.value = false
                showError(it.toErrorResult())
            }
        }
    }

    fun cartConfirmation(request: CartConfirmationRequest) {
        viewModelScope.launch {
            checkouting.value = true
            showLoading()
            repository.cartConfirmation(request).onSuccess {
                hideLoading()
                checkouting.value = false
                // The confirmation is published through order on success only.
                order.value = it
            }.onFailure {
                hideLoading()
                checkouting.value = false
                showError(it.toErrorResult())
            }
        }
    }

    private fun getAgreements() {
        viewModelScope.launch {
            repository.getAgreement().onSuccess {
                // A failure keeps the earlier agreements. The isChecked flags in this list are
                // what proceedToCheckout reads.
                agreements.value = it
            }.onFailure {
                showError(it.toErrorResult())
            }
        }
    }

    private fun loadBasket() {
        viewModelScope.launch {
            cartManager.getBasket().onSuccess { model ->
                basket.value = model.toSummary()
                campaigns.value = model.campaigns.filter { !it.isCoupon }
                coupons.value = model.campaigns.filter { it.isCoupon }
                paymentInfo.value = PaymentInfo(Price(model.totalPrice), Price(model.totalPrice))
            }.onFailure {
                showError(it.toErrorResult())
            }
        }
    }

    /**
     * itemPrice comes from totalPrice and campaignPrice from subTotal. promoCode is the first
     * coupon's id, and alternateShippingPrice is always null.
     */
    private fun BasketModel.toSummary() = BasketSummary(
        products = products,
        itemPrice = price(totalPrice),
        discount = price(totalDiscounts),
        campaignPrice = price(subTotal),
        shippingPrice = price(shippingPrice),
        alternateShippingPrice = null,
        serviceFeePrice = price(serviceFeePrice),
        promoCode = campaigns.firstOrNull { it.isCoupon }?.couponId,
    )

    /**
     * "1.234,50 TL" as its number and its text; no text is no price.
     */
    private fun price(text: String?) = text?.let {
        // Example: "1.234,50 TL" loses its currency text and the dot to give "1234,50 ". The comma
        // then becomes a point, and trimming leaves 1234.5. Text that still doesn't parse keeps
        // its label with a null number.
        BasketSummary.Price(
            it.replace("TL", "").replace("\u20ba", "").replace(".", "").replace(",", ".").trim().toDoubleOrNull(),
            it,
        )
    }

    /**
     * The step's analytics: screens and events to UXCam and Firebase, the payment info, and the
     * Adjust events.
     */
    inner class Analytics {
        fun screen(name: String) {
            // The same screen name goes to UXCam as a label and to Firebase as screen_view's
            // screen_name.
            uxCamManager.logEvents("screen", hashMapOf("label" to name))
            FirebaseAnalyticsHolder.getInstance().logEvent("screen_view", bundleOf("screen_name" to name))
        }

        fun event(name: String) {
            // Every event carries this step's fixed label.
            uxCamManager.logEvents(name, hashMapOf("label" to "Teslimat ve ödeme"))
            FirebaseAnalyticsHolder.getInstance().logEvent(name, bundleOf("label" to "Teslimat ve ödeme"))
        }

        fun sendAdjustValue(token: String) = adjustManager.sendAdjustEvent(token)

        fun beginCheckout(products: List<BasketProduct>, campaigns: List<Campaign>) {
            // The label is the loaded basket's item price text, and empty before the basket
            // arrives.
            uxCamManager.beginCheckout("Teslimat ve ödeme", basket.value?.itemPrice?.label.orEmpty(), campaigns, products)
        }

        fun addPaymentInfo(products: List<BasketProduct>, label: String, currency: String, price: String, paymentType: String) {
            // items holds only the product count, and value is the price text as passed.
            FirebaseAnalyticsHolder.getInstance().logEvent(
                "add_payment_info",
                bundleOf("label" to label, "currency" to currency, "value" to price, "payment_type" to paymentType,
                    "items" to products.size),
            )
        }
    }
}
