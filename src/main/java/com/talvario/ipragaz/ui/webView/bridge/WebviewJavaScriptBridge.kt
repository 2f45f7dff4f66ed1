/*
 * Receives a page's HTML from JavaScript running in a WebView and, only on the place-order
 * checkout URL, decodes the JSON object embedded in it and passes the mapped Order to
 * onOrderPlaced. The url must be set before the page calls processHTML, as it is lateinit.
 */
package com.talvario.ipragaz.ui.webView.bridge

import android.webkit.JavascriptInterface
import com.talvario.ipragaz.features.order.data.remote.model.response.OrderDeliveryResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import mapper.toOrder
import app.order.model.Order

class WebviewJavaScriptBridge(val onOrderPlaced: (Order) -> Unit) {

    /**
     * Unknown keys are skipped, so extra fields in the page's JSON don't make decoding fail.
     */
    val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    lateinit var url: String

    @JavascriptInterface
    fun processHTML(html: String?) {
        if (url.contains("checkout/placeorder") && html != null) {
            // The order result is the JSON object embedded in the page body
            val indexStart = html.indexOf("{")
            // The +1 gives substring an exclusive end; with no closing brace it becomes 0 and the
            // next check rejects it.
            val indexEnd = html.lastIndexOf("}") + 1
            if (indexStart != -1 && indexEnd > indexStart) {
                val orderDeliveryResponse = try {
                    json.decodeFromString(OrderDeliveryResponse.serializer(), html.substring(indexStart, indexEnd))
                } catch (e: SerializationException) {
                    null
                }
                val order = orderDeliveryResponse?.orderResponse?.toOrder()
                if (order != null) {
                    onOrderPlaced.invoke(order)
                }
            }
        }
    }

}
