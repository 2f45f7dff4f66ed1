/*
 * Builds PaymentMethod entries from a payment-mode response. When a code is given, a remote check
 * through fetchPaymentModes can drop the credit-card entry.
 */
package com.talvario.ipragaz.features.payment.data.repository

import kotlinx.coroutines.CoroutineScope
import model.PaymentMethod
import com.talvario.ipragaz.features.payment.data.remote.model.response.AllPaymentMethodResponse
import com.talvario.utility.executeSafely
import kotlinx.coroutines.async

suspend fun fetchAllPaymentItems(
    response: AllPaymentMethodResponse,
    code: String?,
    scope: CoroutineScope,
    impl: DeliveryAndPaymentRepositoryImpl
): List<PaymentMethod> {

    var paymentModes = response.paymentModes ?: emptyList()
    val copyIndividual = paymentModes.toMutableList()

    // Without a code, no remote call is made, and only entries whose visible is exactly true are
    // kept, so a null visible counts as hidden.
    if (code.isNullOrEmpty()) {
        return copyIndividual.filter { it.visible == true }.map { x ->
            PaymentMethod(x.code, x.name, null, false)
        }
    }

    // Awaiting here makes any credit-card removal reach copyIndividual before the final mapping
    // reads it.
    scope.async {
        executeSafely(
            block = { fetchPaymentModes(impl, code) },
            mapper = { response ->
                // A false result removes the credit card option from the list
                if (!response) copyIndividual.removeIf {
                    it.code == "CreditCard"
                }
            }
        )
    }.await()

    return copyIndividual.map { x -> PaymentMethod(x.code, x.name, null, false) }

}
