/*
 * Asks the shop API for a spend OTP code for the given point type.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.domain.model.PointType

/**
 * The amount string is passed as the API's plate argument.
 */
internal suspend fun UserRepositoryImpl.priviTraOtp(
    pointType: PointType,
    amount: String
) = shopApi.getSpendOtpCode(
    type = pointType.type,
    plate = amount
)
