package com.talvario.ipragaz.features.payment.data.repository

import K9.CollectorScope
import X3.PaymentItem
import com.talvario.ipragaz.features.payment.data.remote.model.response.AllPaymentMethodResponse
import com.talvario.utility.executeSafely
import kotlinx.coroutines.async

/**
 * Without a code, only visible modes are returned; with a code, visibility is not filtered and
 * only the credit card check applies.
 */
suspend fun fetchAllPaymentItems(
    response: AllPaymentMethodResponse,
    code: String?,
    scope: CollectorScope,
    impl: DeliveryAndPaymentRepositoryImpl
): List<PaymentItem> {

    // A null paymentModes becomes an empty list, so the result is then empty.
    var paymentModes = response.paymentModes ?: emptyList()
    val copyIndividual = paymentModes.toMutableList()

    if (code.isNullOrEmpty()) {
        return copyIndividual.filter { it.visible == true }.map { x ->
            PaymentItem(x.code, x.name, false)
        }
    }

    // The call is awaited before mapping, so removal always happens before the result is built; a
    // failed call leaves the list unchanged.
    scope.async {
        suspend { fetchPaymentModes(impl, code) }.executeSafely(
            onSuccess = { response ->
                // A false result removes the credit card option from the list
                if (!response) copyIndividual.removeIf {
                    it.code == "CreditCard"
                }
            }
        )
    }.await()

    return copyIndividual.map { x -> PaymentItem(x.code, x.name, false) }

}
