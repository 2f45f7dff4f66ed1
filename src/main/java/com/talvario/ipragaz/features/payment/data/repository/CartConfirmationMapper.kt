/*
 * Turns an order delivery response into an OrderConfirmation that holds the order code and the
 * redirect URL.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.order.data.remote.model.response.OrderDeliveryResponse
import checkout.OrderConfirmation

internal class CartConfirmationMapper {

    /**
     * A missing orderResponse, codeResponse or redirectUrl becomes an empty string, so neither
     * field is null.
     */
    suspend operator fun invoke(
        response: OrderDeliveryResponse
    ) = OrderConfirmation(
        code = response.orderResponse?.codeResponse.orEmpty(),
        redirectUrl = response.redirectUrl.orEmpty()
    )
}
