package com.talvario.ipragaz.features.payment.data.repository

import h4.UserEntity

/**
 * Missing city or county names are sent as empty strings, so the request is always made.
 */
suspend fun fetchDeliveryDays(impl: DeliveryAndPaymentRepositoryImpl, user: UserEntity) =
    DeliveryAndPaymentRepositoryImpl.getDeliveryService(impl).getDeliveryDays(
        user.city?.name ?: "",
        user.county?.name ?: ""
    )
