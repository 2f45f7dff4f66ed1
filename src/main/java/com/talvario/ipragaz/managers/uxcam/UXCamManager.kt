/*
 * Sends user-interaction analytics events. Most methods build a property map under a fixed event
 * name and pass it to UXCam, and several also build a Bundle with the same event name and keys and
 * hand it to FirebaseAnalyticsHolder's shared instance. Some methods send to UXCam only, and
 * logLocationNotFound sends to Firebase only. Labels and event names are fixed literals, while
 * callers supply actions, ids and models; lists and models reach UXCam as Gson JSON strings. The
 * methods keep no state between calls, and they can be called in any order.
 */
package com.talvario.ipragaz.managers.uxcam

import app.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import com.talvario.ipragaz.features.home.domain.model.Product
import com.google.gson.Gson
import com.uxcam.UXCam
import java.util.HashMap
import java.util.Properties
import kotlinx.serialization.json.Json

object UXCamManager {

    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * The tab name goes to both UXCam and Firebase under the same event name and label, as the
     * "action" key.
     */
    fun logTopBarClick(tabName: String) {
        val properties = HashMap<String, Any>()
        properties["label"] = "Ana sayfa"
        properties["action"] = tabName

        UXCam.logEvent("ust_bar_clicks", properties)

        FirebaseAnalyticsHolder.getInstance().logEvent(
            Bundle().apply {
                putString("label", "Ana sayfa")
                putString("action", tabName)
            }, "ust_bar_clicks"
        )
    }

    fun logLifeWaterClick() {
        val properties = HashMap<String, Any>()
        val labelProperties = Properties()
        labelProperties.putAll(properties)
        labelProperties["label"] = "Açılış Ekranı"
        UXCam.logEvent("hayat_su_click", properties)

        FirebaseAnalyticsHolder.getInstance().logEvent(
            Bundle().apply {
                putString(
                    "label",
                    "Ana sayfa"
                )
            }, "hayat_su_click"
        )
    }

    /**
     * The screen argument, which may be null, is put only into the Firebase Bundle.
     */
    fun logLoginClick(screen: String?) {
        val properties = HashMap<String, Any>()
        val labelProperties = Properties()
        labelProperties.putAll(properties)
        labelProperties["label"] = "Açılış Ekranı"
        UXCam.logEvent("giris_yap_click", properties)

        FirebaseAnalyticsHolder.getInstance().logEvent(Bundle().apply {
            putString("label", "Açılış Ekranı")
            putString("screen", screen)
        }, "giris_yap_click")
    }

    fun logRedirectClick(brandName: String, buttonName: String?) {
        val properties = HashMap<String, Any?>()
        properties["label"] = "Anasayfa"
        // buttonName may be null; it is stored as a null value here and passed as a null
        // string to the Bundle.
        properties["action2"] = buttonName
        properties["action"] = brandName

        UXCam.logEvent("yonlendirme_click", properties)

        FirebaseAnalyticsHolder.getInstance().logEvent(
            Bundle().apply {
                putString("label", "Anasayfa")
                putString("action2", buttonName)
                putString("action", brandName)
            }, "yonlendirme_click"
        )
    }

    /**
     * Kotlin templates write a null as the text null, so county "A" with a null city gives "A-null
     * ", with a trailing space.
     */
    fun logLocationNotFound(county: String?, city: String?) {
        val data = "$county-$city "
        FirebaseAnalyticsHolder.getInstance().logEvent(Bundle().apply {
            putString("label", "Konumunu kullan")
            putString("location", data)
        }, "county_or_city_not_found")
    }

    /**
     * UXCam gets the whole product list as one JSON string under "items". Firebase gets one child
     * Bundle per product, packed into a Parcelable array under the same key.
     */
    fun logProductListView(products: List<Product>) {
        val properties = HashMap<String, Any>()
        properties["label"] = "Ürünler"
        properties["item_list_id"] = "product_list"
        properties["item_list_name"] = "pd_1"
        properties["items"] = Gson().toJson(products)

        UXCam.logEvent("view_item_list", properties)

        FirebaseAnalyticsHolder.getInstance().logEvent(Bundle().apply {
            // For each product, realPrice is used when recommendedPrice is null, empty or equal to
            // it, and recommendedPrice is used otherwise. The chosen text is then turned from
            // grouped, comma-decimal form into a Double, so "₺1.250,50" becomes "1.250,50", then
            // "1250,50", then "1250.50", giving 1250.5.
            val itemsArray = products.map { product ->
                val price = (
                    if (product.recommendedPrice.toString() == product.realPrice || product.recommendedPrice.isNullOrEmpty()) product.realPrice else product.recommendedPrice
                ).replace("₺", "").replace(".", "").replace(",", ".").toDoubleOrNull()

                Bundle().apply {
                    putString("item_name", product.productName)
                    putString("item_id", product.productId)
                    // Text that does not parse leaves the "price" key out of that item's Bundle
                    // instead of sending zero.
                    price?.let { putDouble("price", it) }
                    // Each listed product is reported as a single unit.
                    putInt("quantity", 1)
                }
            }.toTypedArray()

            putString("label", "Ürünler")
            putString("currency", "TRY")
            putString("item_list_name", "pd_1")
            putString("item_list_id", "product_list")
            putParcelableArray("items", itemsArray)
        }, "view_item_list")

    }

    /** A UXCam property map that starts with the label; callers add the rest. */
    fun params(label: String): HashMap<String, Any> = hashMapOf("label" to label)

    /**
     * Sends a UXCam-only event with a caller-chosen name, label and action; no Firebase Bundle is
     * built.
     */
    fun logEvent(eventName: String, label: String, action: String) {
        UXCam.logEvent(eventName, hashMapOf("label" to label, "action" to action))
    }

    /**
     * Passes a caller-built map, such as one started by params, to UXCam unchanged.
     */
    fun logEvents(eventName: String, properties: Map<String, Any>) {
        UXCam.logEvent(eventName, properties)
    }

    // The callers of the UXCam-only events below log the Firebase side themselves.

    fun logSorting(screenType: String, sortLabel: String) {
        UXCam.logEvent("sorting", hashMapOf("label" to screenType, "action" to sortLabel))
    }

    fun logAltKategori(screenType: String, actionName: String) {
        UXCam.logEvent("alt_kategori", hashMapOf("label" to screenType, "action" to actionName))
    }

    /**
     * The county ID is stored under the key "town".
     */
    fun logOnboardCompleted(cityId: String, countyId: String) {
        UXCam.logEvent("uyelik_konum", hashMapOf("label" to "Konum seçme ekranı", "city" to cityId, "town" to countyId))
    }

    /**
     * hashMapOf is typed with Any? so that a null price or transaction ID is stored as a null
     * value. orderModel, of any type, is turned by Gson into the "items" string.
     */
    fun logEventPurchase(price: String?, transactionId: String?, orderModel: Any) {
        UXCam.logEvent("purchase", hashMapOf<String, Any?>(
            "label" to "Teslimat ve ödeme",
            "currency" to "TRY",
            "transaction_id" to transactionId,
            "value" to price,
            "items" to Gson().toJson(orderModel),
        ))
    }

    /**
     * The coupon and products lists are each sent as one JSON string, and value is sent as given,
     * as text.
     */
    fun beginCheckout(type: String, value: String, coupon: List<Any?>, products: List<Any?>) {
        UXCam.logEvent("begin_checkout", hashMapOf(
            "label" to type,
            "currency" to "TRY",
            "value" to value,
            "coupon" to Gson().toJson(coupon),
            "items" to Gson().toJson(products),
        ))
    }

    fun logRenewOrderClick(campaignName: String) {
        UXCam.logEvent("tekrar_siparis_click", hashMapOf("label" to "Ana sayfa", "action" to campaignName))

        FirebaseAnalyticsHolder.getInstance().logEvent(Bundle().apply {
            putString("label", "Ana sayfa")
            putString("action", campaignName)
        }, "tekrar_siparis_click")
    }

    /**
     * Sends only the fixed label, under the same event name, to both UXCam and Firebase.
     */
    fun logOutsideAppClick() {
        UXCam.logEvent("uygulama_disi_click", hashMapOf("label" to "Anasayfa"))

        FirebaseAnalyticsHolder.getInstance().logEvent(Bundle().apply {
            putString("label", "Anasayfa")
        }, "uygulama_disi_click")
    }
}
