/*
 * Wraps an address delivery response in the app's address model, passing its getCart and message
 * values straight through unchanged.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.order.data.remote.model.response.AddressesDeliveryResponse
import app.model.AddressesDeliveryModel as AddressCheckResult

suspend fun DeliveryAndPaymentRepositoryImpl.isThereAddress(response: AddressesDeliveryResponse): AddressCheckResult {
    return AddressCheckResult(response.getCart, response.message)
}
