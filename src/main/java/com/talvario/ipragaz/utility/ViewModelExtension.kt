/*
 * Extension functions on BaseViewModel that drive adding products to the basket from a fragment.
 * Each one launches in viewModelScope, calls the cart repository and reports the outcome through
 * showLoading, hideLoading and showDialog. addProduct first asks the user to confirm a shipping or
 * service fee, calling itself again once confirmed, then adds the item, logs analytics events and
 * passes the returned model to showDepozitDialog when it asks for a deposit choice. A
 * DifferentProductError opens a confirm dialog whose OK path runs deleteCard, which asks the
 * repository to clear the basket and add the product, and may open the deposit sheet again.
 * updateFavorite separately updates a favorite and stops guests with an alert.
 */
package com.talvario.ipragaz.utility

import app.analytics.FirebaseAnalyticsHolder as AnalyticsHolder
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ui.toErrorResult
import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.ProductModel
import com.talvario.ipragaz.features.user.data.remote.model.request.AddBasketRequest
import com.talvario.ipragaz.features.user.data.remote.model.request.ProductCode
import com.talvario.ipragaz.managers.obsalio.events.IpragazAddtoCart
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.talvario.ipragaz.ui.home.products.bottomsheetdialog.DepozitBottomSheetDialog
import com.talvario.utility.onFailure
import com.talvario.utility.onSuccess
import com.google.gson.Gson
import com.obsalio.Obsalio
import com.uxcam.UXCam
import repository.FavoritesRepository
import base.BaseViewModel
import com.talvario.ipragaz.features.user.data.repository.UserRepository as CartManager
import dialog.DialogContent
import app.result.ApiResult
import adjust.AdjustManager
import android.os.Bundle
import kotlinx.coroutines.launch

/**
 * Does nothing unless depozitoShow is exactly true, so a model with a null flag shows no sheet
 * even though addProduct sends every non-false model here.
 */
fun BaseViewModel.showDepozitDialog(
    model: ProductModel,
    userRepository: CartManager,
    f: Fragment,
    position: Int
) {
    if (model.depozitoShow == true) {
        var realPrice = model.product.depozitProductRelation?.realPrice
        // A missing deposit relation or price still opens the sheet, with the price text falling
        // back to an empty string.
        if (realPrice == null) {
            realPrice = ""
        }
        val depozitBottomSheetDialog = DepozitBottomSheetDialog.newInstance(realPrice)
        depozitBottomSheetDialog.show(f.childFragmentManager, "tag1")
        // Made non-cancelable so the sheet closes only through the selection callback, which
        // dismisses it first.
        depozitBottomSheetDialog.isCancelable = false
        depozitBottomSheetDialog.setOnSelectDepozit { depozitAddType ->
            depozitBottomSheetDialog.dismiss()
            // Type 1 adds the deposit product as a further basket request, reusing the same
            // position value as its quantity; any other choice only shows the success alert for
            // the earlier add.
            if (depozitAddType == 1) {
                showLoading()
                // Loading is shown before the coroutine starts and hidden on both the success and
                // failure paths.
                viewModelScope.launch {
                    val depozitdata2 =
                        model.product.depozitProductRelation?.code
                    val addBasketRequest = AddBasketRequest(
                        quantity = position,
                        productCode = ProductCode(depozitdata2 ?: ""),
                    )
                    val resultCart: ApiResult<ProductModel> = userRepository.addToBasket(addBasketRequest)
                    resultCart.onSuccess { productModel ->
                        hideLoading()
                        showDialog(
                            DialogContent.Alert(
                                isVisible = true,
                                title = "Uyarı",
                                message = "Ürün sepete başarıyla eklendi",
                                okButtonTitle = "Tamam",
                            ) {
                            },
                        )
                    }.onFailure { throwable ->
                        hideLoading()
                        showDialog(throwable.toErrorResult())
                    }
                }
            } else {
                showDialog(
                    DialogContent.Alert(
                        isVisible = true,
                        title = "Uyarı",
                        message = "Ürün sepete başarıyla eklendi",
                        okButtonTitle = "Tamam",
                    ) {
                    },
                )
            }
        }
    }
}
/**
 * confirmed is null on the first call; any non-null value skips both fee checks. The position
 * argument is sent as the basket quantity.
 */
fun BaseViewModel.addProduct(
    product: Product,
    position: Int,
    userRepository: CartManager,
    fragment: Fragment,
    adjustManager: AdjustManager,
    uxCamManager: UXCamManager,
    confirmed: Boolean?,
) {


    viewModelScope.launch {
        // A shipping cost or service fee is confirmed by the user before the product is added
        val shouldShowShippingDialog = product.shippingCostShouldAdd == true && product.isPickUpOrder == true && product.shippingCostMessage != null && confirmed == null
        // Unlike the shipping check, the service fee check does not depend on isPickUpOrder.
        val shouldShowServiceDialog  = product.serviceFeeShouldAdd == true && product.serviceFeeMessage != null && confirmed == null

        if (shouldShowShippingDialog || shouldShowServiceDialog) {
            // When the shipping dialog is due, its message wins over the service fee message; an
            // empty one falls through to the other, and if both are empty the dialog still shows
            // with no text.
            val message =
                (product.shippingCostMessage?.takeIf { shouldShowShippingDialog && it.isNotEmpty() }
                    ?: product.serviceFeeMessage?.takeIf { it.isNotEmpty() }
                    ?: "")

            showDialog(
                DialogContent.Alert(
                    isVisible = true,
                    title = "Uyarı",
                    message = message,
                    okButtonTitle = "Tamam"
                ) {
                    // Calls addProduct again with confirmed = true, so both checks are false and
                    // the add goes ahead.
                    addProduct(product, position, userRepository, fragment, adjustManager, uxCamManager, true)
                }
            )
            return@launch
        }
        showLoading()
        val addBasketRequest = AddBasketRequest(
            quantity = position,
            productCode = ProductCode(product.productId),
        )
        val resultCart: ApiResult<ProductModel> = userRepository.addToBasket(addBasketRequest)
        resultCart.onSuccess { productModel ->
            Obsalio.sendEvent(IpragazAddtoCart())
            // The token is chosen by the product id in the server's response, not by the
            // parameter; ids that are not listed get an empty token.
            val adjustEventToken = when (productModel.product.productId) {
                "IPR12SYRL"    -> "YOUR_ADJUST_EVENT_TOKEN_1"
                "IPR10MMHRTM"  -> "YOUR_ADJUST_EVENT_TOKEN_2"
                "IPR8MMHRTM"   -> "YOUR_ADJUST_EVENT_TOKEN_3"
                "IPR10MMDTR"   -> "YOUR_ADJUST_EVENT_TOKEN_4"
                "IPR8MMDTR"    -> ""
                else           -> ""
            }
            adjustManager.trackEvent(adjustEventToken)
            // Fired on every successful add, in addition to the product-specific event above.
            adjustManager.trackEvent("YOUR_ADJUST_EVENT_TOKEN_5")
            val basketTotalPrice = productModel.totalPrice ?: ""
            // From here on, product means the returned model's product and shadows the parameter;
            // the failure branch below still uses the parameter.
            val product = productModel.product
            // The basket total is sent as its raw text and the product as a Gson JSON string.
            val props = HashMap<String, Any>().apply {
                putAll(
                    mutableMapOf(
                        "label" to "Sepete ekle",
                        "currency" to "TRY",
                        "value" to basketTotalPrice,
                        "items" to Gson().toJson(product)
                    )
                )
            }
            UXCam.logEvent("add_to_cart", props)

            val item = Bundle()

            item.apply {
                putString("item_name", product.productName)
                putString("item_id", product.productId)

                // 1. "22,00₺" → "22.00"
                val raw = basketTotalPrice.replace("₺", "")      // "22,00"
                val use = raw.replace(".", "").replace(",", ".") // "22.00"

                // If parsing fails, price is left out of the bundle rather than logged as zero.
                use.toDoubleOrNull()?.let { putDouble("price", it) }
            }

            val bundle: Bundle = bundleOf(
                "label"    to "Sepete ekle",
                "currency" to "TRY"
            ).apply {
                putParcelableArray("items", arrayOf(item))
                val raw = basketTotalPrice.replace("₺", "")
                // Same parse as the item price: "1.234,50₺" becomes "1.234,50", then "1234,50",
                // then "1234.50". Dots are removed before commas are converted, so a grouping dot
                // is not read as a decimal point.
                val use = raw.replace(".", "").replace(",", ".")
                use.toDoubleOrNull()?.let { putDouble("value", it) }


            }

            // Logged under the same event name as the UXCam call, with the item bundle nested in a
            // one-element items array.
            AnalyticsHolder.getInstance().logEvent(bundle, "add_to_cart")

            // Only an explicit false shows the plain alert; true or null go to showDepozitDialog,
            // which acts only on true.
            if (productModel.depozitoShow == false) {
                showDialog(
                    DialogContent.Alert(
                        isVisible = true,
                        title = "Uyarı",
                        message = "Ürün sepete başarıyla eklendi",
                        okButtonTitle = "Tamam",
                    ) {
                    },
                )
            } else {
                showDepozitDialog(productModel, userRepository, fragment, position)
            }
            // Loading is hidden after the deposit sheet is requested; the sheet shows loading
            // again only after the user picks type 1.
            hideLoading()

        }.onFailure { throwable ->
            val error = throwable as? ApplixusThrowable
            hideLoading()
            // A throwable that is not an ApplixusThrowable makes error null and falls through to
            // the generic error dialog.
            if (error is ApplixusThrowable.DifferentProductError) {
                // OK calls deleteCard with the parameter's product id and the same quantity;
                // cancel does nothing.
                showDialog(
                    DialogContent.Confirm(
                        isVisible = true,
                        title = "Uyarı",
                        message = error.message,
                        okButtonTitle = "Kaldır",
                        cancelButtonTitle = "Vazgeç",
                        onClickOk = {
                            deleteCard(
                                userRepository = userRepository,
                                position = position,
                                productCode = product.productId,
                                f = fragment,
                            )
                        },
                        onClickCancel = {
                        },
                    ),
                )
            } else {
                showDialog(throwable.toErrorResult())
            }
        }
    }
}


/**
 * Asks the repository to clear the basket and add the given product, sending position as the
 * quantity, then follows the same deposit and success path as addProduct.
 */
fun BaseViewModel.deleteCard(
    userRepository: CartManager,
    position: Int,
    productCode: String?,
    f: Fragment,
) {
    viewModelScope.launch {
        showLoading()
        val addBasketRequest = AddBasketRequest(
            quantity = position,
            productCode = ProductCode(productCode),
        )

        val resultCart: ApiResult<ProductModel> = userRepository.clearBasketAndAdd(addBasketRequest)

        resultCart.onSuccess { basketModel ->
            hideLoading()
            // Unlike addProduct, this tests depozitoShow == true, so a null flag gives the plain
            // success alert.
            if (basketModel.depozitoShow == true) {
                showDepozitDialog(basketModel, userRepository, f, position)
            } else {
                showDialog(
                    DialogContent.Alert(
                        isVisible = true,
                        title = "Uyarı",
                        message = "Ürün sepete başarıyla eklendi",
                        okButtonTitle = "Tamam",
                    ) {
                    },
                )
            }
        }.onFailure { throwable ->
            hideLoading()

            showDialog(throwable.toErrorResult())
        }
    }
}
/**
 * onClickOk runs only from the OK button of the guest alert.
 */
fun BaseViewModel.updateFavorite(
    onClickOk: () -> Unit,
    productCode: String,
    isLoggedIn :Boolean,
    favoritesRepository: FavoritesRepository,
) {
    viewModelScope.launch {
        if (!isLoggedIn) {
            showDialog(
                DialogContent.Alert(
                    isVisible = true,
                    title = "Uyarı",
                    message = "Favorilere eklemeniz için üye olmanız gerekmektedir.",
                    okButtonTitle = "Tamam",
                    onClickOk = { onClickOk() },
                ),
            )
            return@launch
        }
        // A successful update shows nothing; only failures appear, through the generic error
        // dialog.
        favoritesRepository.updateFavorites(productCode).onSuccess {
        }.onFailure {
            showDialog(it.toErrorResult())
        }
    }
}
