/*
 * Requests delivery days by the user's city and county names, passing an empty string for either
 * one that is null.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity

suspend fun fetchDeliveryDays(impl: DeliveryAndPaymentRepositoryImpl, user: UserEntity) =
    impl.deliveryServices.getDeliveryDays(
        user.city?.cityName ?: "",
        user.county?.countyName ?: ""
    )
