/*
 * Fetches the agreement for a basket from the delivery service, identified only by the basket
 * code.
 */
package com.talvario.ipragaz.features.payment.data.repository

import basket.BasketEntity

internal class GetAgreementCall(
    private val repository: DeliveryAndPaymentRepositoryImpl,
    private val basket: BasketEntity
) {
    suspend operator fun invoke() = repository.deliveryServices.getAgreement(basket.code)
}
