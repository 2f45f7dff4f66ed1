/*
 * Backs the basket screen: it loads the cart through the user repository, splits the cart's
 * campaigns into coupon and non-coupon lists, and publishes each piece as read-only LiveData.
 * Quantity changes, coupon removal and deposit choices each call the repository and, on success,
 * rerun getBasket. That refresh updates the LiveData and logs a view_cart event to UXCam and
 * Firebase, converting formatted price strings into doubles for Firebase. Loading and error
 * dialogs go through the base class helpers. The current user and one dynamic warning text are
 * loaded when the model is created.
 */
package com.talvario.ipragaz.ui.home.basket

import adjust.AdjustManager
import app.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talvario.ipragaz.features.basket.domain.model.BasketModel as BasketResponse
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import com.talvario.ipragaz.features.application.data.remote.model.request.DynamicTextRequest
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.features.contactUs.data.repository.ContactUsRepositoryImpl
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ProductCode
import com.talvario.ipragaz.features.user.domain.model.EntryModel
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.ui.home.products.bottomsheetdialog.DepozitBottomSheetDialog
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import com.google.gson.Gson
import com.uxcam.UXCam
import dialog.DialogContent
import app.ui.toErrorResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.User as UserInfo

class BasketVM(
    private val repository: ContactUsRepositoryImpl,
    private val cartManager: CartManager,
    val adjustManager: AdjustManager,
    val uxCamManager: UXCamManager,
) : BaseViewModel() {

    // never exposed or observed
    private val _state = MutableLiveData<Any>()

    /**
     * Each piece of state follows the same chain: a private mutable holder, a private read-only
     * view of it, and a public read-only view that the screen observes.
     */
    private val _basket: MutableLiveData<BasketResponse> = MutableLiveData()
    private val basket: LiveData<BasketResponse> get() = _basket
    val basketLiveData: LiveData<BasketResponse> get() = basket
    private val _birthDateState = MutableLiveData<Boolean>()
    private val _campaigns = MutableLiveData<List<Campaign>>()
    private val campaigns: LiveData<List<Campaign>> get() = _campaigns
    val campaignsLiveData: LiveData<List<Campaign>> get() = campaigns
    val birthDateStateLiveData: LiveData<Boolean> get() = _birthDateState
    private val _giftCampaigns = MutableLiveData<List<Campaign>>()
    private val giftCampaigns: LiveData<List<Campaign>> get() = _giftCampaigns
    val giftCampaignsLiveData: LiveData<List<Campaign>> get() = giftCampaigns

    val basketLoading = MutableLiveData<Boolean>()
    /**
     * Reads false while getBasket is running and becomes true only when the basket has loaded
     * successfully.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * This exposes loadingLiveData, not the unused `basketLoading` field above.
     */
    val loadingExposed: LiveData<Boolean>
        get() = loadingLiveData

    private val _user = MutableLiveData<UserInfo>()
    private val user: LiveData<UserInfo> get() = _user
    val userLiveData: LiveData<UserInfo> get() = user

    private val _messages = MutableLiveData<List<EntryModel>>()
    private val messages: LiveData<List<EntryModel>> get() = _messages
    val messagesLiveData: LiveData<List<EntryModel>> get() = messages

    /**
     * The two coroutines run independently in viewModelScope and are cancelled when the model is
     * cleared.
     */
    init {
        viewModelScope.launch {
            // Keeps _user in step with every user emission for the whole life of the model;
            // collectLatest drops a pending assignment if a newer user arrives.
            cartManager.observeUser().collectLatest {
                _user.value = it
            }
        }
        viewModelScope.launch {
            // Requests a single dynamic text key; the result goes to messagesLiveData, and a
            // failure opens the error dialog.
            repository.getDynamicTexts(DynamicTextRequest(listOf("anonymous.warning.message")))
                .onSuccess {
                    _messages.value = it
                }.onFailure {
                    setErrorState(it.toErrorResult())
                }
        }
    }

    /**
     * These wrappers route loading and error display to the BaseViewModel helpers so that every
     * request path uses the same UI.
     */
    private fun startLoading() = showLoading()

    private fun endLoading() = hideLoading()

    private fun setErrorState(content: DialogContent) = showError(content)

    /**
     * Returns the launched Job, so a caller can wait for or cancel the refresh; the other methods
     * here launch it and do not wait.
     */
    fun getBasket(): Job = viewModelScope.launch {
        loadingLiveData.value = false
        startLoading()
        cartManager.getBasket().onSuccess {
            loadingLiveData.value = true
            endLoading()
            _basket.value = it
            val totalPrice = it.totalPrice
            // Only the first campaign's coupon id is reported; with no campaigns the coupon is
            // sent empty.
            val coupon = it.campaigns?.firstOrNull()?.couponId ?: ""

            val items = it.products ?: emptyList()

            // UXCam receives the raw totalPrice string and the products serialized to JSON, while
            // Firebase gets parsed numbers below.
            val map = HashMap<String, Any>()
            map["label"] = "Sepetim"
            map["currency"] = "TRY"
            map["value"] = totalPrice
            map["items"] = Gson().toJson(items)
            UXCam.logEvent("view_cart", map)
            val bundleItems = items.map {
                val itemPrice =
                    if (it.lastPrice.toString() != it.price.toString()) {
                        it.lastPrice.toString()
                    } else {
                        it.price.toString()
                    }

                Bundle().apply {
                    putString("item_name", it.product?.productName)
                    putString("item_id", it.product?.productId)
                    // "₺1.234,56" -> 1234.56
                    itemPrice
                        .replace("\u20ba", "")
                        .replace(".", "")
                        .replace(",", ".")
                        .toDoubleOrNull()?.let { putDouble("price", it) }
                    // Quantity is the product's count, widened to a Long for the bundle.
                    putLong("quantity", it.count.toLong())
                }
            }

            FirebaseAnalyticsHolder.getInstance().logEvent(
                Bundle().apply {
                    putString("label", "Sepetim")
                    putString("currency", "TRY")
                    putString("coupon", coupon)
                    // For example, "1.250,00" loses its dot and becomes "1250.00", so value is
                    // 1250.0; if the text cannot be parsed, the value key is left out rather than
                    // set to zero.
                    totalPrice
                        .replace("\u20ba", "")
                        .replace(".", "")
                        .replace(",", ".")
                        .toDoubleOrNull()?.let { putDouble("value", it) }
                    putParcelableArray("items", bundleItems.toTypedArray())
                },
                "view_cart",
            )

            // A null campaign list leaves both lists at their previous values; otherwise coupon
            // campaigns go to the gift list and all others to the regular list.
            it.campaigns?.let { campaigns ->
                _giftCampaigns.value = campaigns.filter { it.isCoupon }
                _campaigns.value = campaigns.filter { !it.isCoupon }
            }
        }.onFailure {
            endLoading()
            setErrorState(it.toErrorResult())
        }
    }

    /**
     * Shows loading before the delete call. On success the indicator stays up and getBasket ends
     * it; only the failure branch ends it here.
     */
    fun deleteCoupon(couponCode: String) {
        viewModelScope.launch {
            startLoading()
            cartManager.deleteCoupon(couponCode).onSuccess {
                getBasket()
            }.onFailure {
                endLoading()
                setErrorState(it.toErrorResult())
            }
        }
    }

    /**
     * Called from the deposit dialog after it has already started loading, so this method does not
     * start loading itself. Success refreshes the basket, and failure ends loading and shows the
     * error.
     */
    fun depozitUpdateProductCount(
        productCount: Int,
        productCode: String?,
        position: Int,
    ) {
        viewModelScope.launch {
            cartManager.updateBasket(
                addBasketRequest =
                    AddBasketRequest(number = productCount, product = ProductCode(code = productCode)),
                entryNumber = position,
            ).onSuccess {
                getBasket()
            }.onFailure {
                endLoading()
                setErrorState(it.toErrorResult())
            }
        }
    }

    /**
     * Publishes the repository's Boolean to birthDateStateLiveData only when the call succeeds.
     */
    fun setBirtDate(birthDate: String) {
        viewModelScope.launch {
            cartManager.setBirthDate(birthDate).onSuccess {
                _birthDateState.value = it
            }
        }
    }

    /**
     * Updates one basket entry. If the response asks for a deposit choice, it shows a dialog and
     * waits for the user; otherwise it logs the add or remove event and refreshes. isAdded picks
     * the analytics event: true for add, false for remove, null for none.
     */
    fun updateProductCount(
        code: String?,
        productCount: Int,
        entryNumber: Int,
        product: BasketProduct?,
        fragment: BasketFragment,
        isAdded: Boolean? = null,
    ) {
        viewModelScope.launch {
            startLoading()
            cartManager.updateBasket(
                addBasketRequest =
                    AddBasketRequest(number = productCount, product = ProductCode(code = code)),
                entryNumber = entryNumber,
            ).onSuccess {
                val productId = product?.product?.productId ?: ""
                // Both conditions must hold: the tapped product needs a non-empty productId, and
                // the server must set depozitoShow to true.
                if (productId.length > 0 && it.depozitoShow == true) {
                    endLoading()
                    val depozitBottomSheetDialog =
                        DepozitBottomSheetDialog.newInstance(product?.product?.depozitProductRelation?.realPrice ?: "")
                    // Reads fragment.parentFragmentManager, so the fragment must still be attached
                    // when the update returns.
                    depozitBottomSheetDialog.show(fragment.parentFragmentManager, "tag1")
                    depozitBottomSheetDialog.setOnSelectDepozit { depozitValue ->
                        startLoading()
                        // Choice 1 adds one unit of the deposit product. Its code comes from the
                        // response's product (the outer it, since the lambda names its own
                        // parameter depozitValue).
                        if (depozitValue == 1) {
                            viewModelScope.launch {
                                // Analytics and the refresh run only after the deposit product has
                                // been added; a failure ends loading and shows the error instead.
                                cartManager.addToBasket(
                                    product =
                                        AddBasketRequest(
                                            number = 1,
                                            product =
                                                ProductCode(
                                                    code =
                                                        it.product.depozitProductRelation?.code
                                                            ?: "",
                                                ),
                                        ),
                                ).onSuccess {
                                    trackCartEvent(this@BasketVM, product, isAdded)
                                    getBasket()
                                }.onFailure {
                                    endLoading()
                                    setErrorState(it.toErrorResult())
                                }
                            }
                        } else {
                            trackCartEvent(this@BasketVM, product, isAdded)
                            // Any other choice resends productCount for the same entry, passing
                            // the response product's productId as the product code.
                            depozitUpdateProductCount(
                                productCount = productCount,
                                productCode = it.product.productId,
                                position = entryNumber,
                            )
                        }
                        // Dismisses right after either branch has launched its work, so the dialog
                        // closes without waiting for the network result.
                        depozitBottomSheetDialog.dismiss()
                    }
                } else {
                    // No deposit prompt is needed here, so the event is logged right away and the
                    // basket is reloaded; getBasket then ends the loading started above.
                    trackCartEvent(this@BasketVM, product, isAdded)
                    getBasket()
                }
            }.onFailure {
                endLoading()
                setErrorState(it.toErrorResult())
            }
        }
    }

    companion object {
        /**
         * Does nothing when isAdded or product is null. The add and remove branches build the same
         * payloads, except that removal also puts a quantity of 1 in the item bundle.
         */
        private fun trackCartEvent(basketVM: BasketVM, product: BasketProduct?, isAdded: Boolean?) {
            if (isAdded == true) {
                product?.let {
                    val itemPrice =
                        if (it.lastPrice.toString() != it.price.toString() && !it.lastPrice.isNullOrEmpty()) {
                            it.lastPrice.toString()
                        } else {
                            it.price.toString()
                        }

                    val map = HashMap<String, Any>()
                    map["label"] = "Sepete ekle"
                    map["currency"] = "TRY"
                    // UXCam's value is always the plain price text, even when itemPrice uses
                    // lastPrice.
                    map["value"] = it.price.toString()
                    map["items"] = Gson().toJson(it)
                    UXCam.logEvent("add_to_cart", map)

                    // The item bundle is nested as the single element of items; if itemPrice
                    // cannot be parsed, both price and value are left out.
                    val bundle = Bundle().apply {
                        putString("item_name", product.product?.productName)
                        putString("item_id", product.product?.productId)
                        itemPrice
                            .replace("\u20ba", "")
                            .replace(".", "")
                            .replace(",", ".")
                            .toDoubleOrNull()
                            ?.let { putDouble("price", it) }
                    }

                    FirebaseAnalyticsHolder.getInstance().logEvent(
                        Bundle().apply {
                            putString("label", "Sepete ekle")
                            putString("currency", "TRY")
                            itemPrice
                                .replace("\u20ba", "")
                                .replace(".", "")
                                .replace(",", ".")
                                .toDoubleOrNull()
                                ?.let { putDouble("value", it) }
                            putParcelableArray("items", arrayOf(bundle))
                        },
                        "add_to_cart",
                    )
                }
            } else if (isAdded == false) {
                // Mirrors the add branch under the remove_from_cart event name and label.
                product?.let {
                    val itemPrice =
                        if (it.lastPrice.toString() != it.price.toString() && !it.lastPrice.isNullOrEmpty()) {
                            it.lastPrice.toString()
                        } else {
                            it.price.toString()
                        }

                    val map = HashMap<String, Any>()
                    map["label"] = "Sepeten çıkar"
                    map["currency"] = "TRY"
                    map["value"] = it.price.toString()
                    map["items"] = Gson().toJson(it)
                    UXCam.logEvent("remove_from_cart", map)

                    val bundle = Bundle().apply {
                        putString("item_name", product.product?.productName)
                        putString("item_id", product.product?.productId)
                        // Only removal records a quantity; it is fixed at 1 regardless of how many
                        // units actually changed.
                        putInt("quantity", 1)
                        itemPrice
                            .replace("\u20ba", "")
                            .replace(".", "")
                            .replace(",", ".")
                            .toDoubleOrNull()
                            ?.let { putDouble("price", it) }
                    }

                    FirebaseAnalyticsHolder.getInstance().logEvent(
                        Bundle().apply {
                            putString("label", "Sepeten çıkar")
                            putString("currency", "TRY")
                            itemPrice
                                .replace("\u20ba", "")
                                .replace(".", "")
                                .replace(",", ".")
                                .toDoubleOrNull()
                                ?.let { putDouble("value", it) }
                            putParcelableArray("items", arrayOf(bundle))
                        },
                        "remove_from_cart",
                    )
                }
            }
        }
    }
}
