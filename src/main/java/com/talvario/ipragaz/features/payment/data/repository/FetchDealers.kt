/*
 * Fetches the dealer list from the delivery services held by impl.
 */
package com.talvario.ipragaz.features.payment.data.repository

suspend fun fetchDealers(
        impl: DeliveryAndPaymentRepositoryImpl
) = impl.deliveryServices.getDealers()
