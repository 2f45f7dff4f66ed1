/*
 * Reports the address step of checkout to two analytics services and tracks which address in a
 * list is checked. logAddShippingInfo sends the selected address as JSON to UXCam. It then builds
 * a Firebase add_shipping_info event from one item bundle per basket product, the TRY currency,
 * the parsed total and the address fields. selectAddress changes the caller's list in place: it
 * unchecks the first checked entry and checks the entry whose addressId matches the chosen
 * address.
 */
package com.talvario.ipragaz.ui.delivery.addressdialog

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.FirebaseAnalyticsHolder
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.basket.domain.model.BasketProduct
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.uxcam.UXCam
import base.BaseViewModel

class AddAddressBottomSheetVM(
    val uxCamManager: UXCamManager
) : BaseViewModel() {

    /**
     * Holds the index of the address that was checked before a selection. Only selectAddress
     * writes it, and selectedIndex exposes it read-only.
     */
    val selectedIndexState = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = selectedIndexState

    fun logAddShippingInfo(
        selectedAddress: Address,
        basketItems: ArrayList<BasketProduct>,
        totalPrice: String
    ) {
        val properties = HashMap<String, Any>()
        properties["label"] = "Adres ekle "
        properties["items"] = Gson().toJson(selectedAddress)
        UXCam.logEvent("x", properties)

        val items =
            basketItems.map { product ->
                val extractPrice = if (
                    product.lastPrice.toString() == product.price.toString()
                ) product.price.toString()
                else product.lastPrice.toString()

                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, product.product?.productName)
                    putString(FirebaseAnalytics.Param.ITEM_ID, product.product?.productId)
                    // Drop the lira sign and thousands separators, then use a dot as decimal separator
                    extractPrice.replace("\u20ba", "").replace(".", "").replace(",", ".")
                        .toDoubleOrNull()?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                    putLong(FirebaseAnalytics.Param.QUANTITY, product.count.toLong())
                }
            }
        val parameterBundle = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
            putString(
                FirebaseAnalytics.Param.CURRENCY,
                "TRY"
            )
            // This is the same cleanup as for the item prices: with the lira sign in front,
            // "1.234,50" becomes "1234.50" and is sent as 1234.5. A total that cannot be parsed
            // leaves VALUE out of the bundle.
            totalPrice.replace("\u20ba", "").replace(".", "").replace(",", ".")
                .toDoubleOrNull()?.let { putDouble(FirebaseAnalytics.Param.VALUE, it) }
            putString("label", "Adres ekle")
            putString("addressId", selectedAddress.addressId ?: "")
            putString("addressName", selectedAddress.addressName ?: "")
            putString("addressDescription", selectedAddress.addressDescription ?: "")
        }

        FirebaseAnalyticsHolder.getInstance()
            .logEvent("add_shipping_info", parameterBundle)
    }

    fun selectAddress(addresModel: Address, addresses: ArrayList<Address>) {
        // Only the first checked entry is unchecked, and its index is posted before the new choice
        // is marked. If no entry is checked, nothing is posted.
        val indexSelected = addresses.indexOfFirst { it.isChecked == true }

        if (indexSelected != -1) {
            addresses[indexSelected].isChecked = false
            selectedIndexState.value = indexSelected
        }

        // Entries are matched by addressId, so a chosen address with a null id matches the first
        // entry whose id is also null. With no match, no entry ends up checked.
        val index = addresses.indexOfFirst { it.addressId == addresModel.addressId }

        if (index != -1) {
            addresses[index].isChecked = true
        }
    }
}
