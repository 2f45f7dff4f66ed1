/*
 * Asks the delivery services for the payment modes that apply to code.
 */
package com.talvario.ipragaz.features.payment.data.repository

suspend fun fetchPaymentModes(
    impl: DeliveryAndPaymentRepositoryImpl,
    code: String
) =
    impl.deliveryServices
        .getPaymentModes(code)
