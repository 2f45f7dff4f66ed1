/*
 * Declares the two-step login contract by one-time code.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.navigation.OtpNavigationEvent
import app.result.ApiResult

/**
 * Sends the login code to the stored phone number and checks the code the user types.
 */
interface OtpRepository {
    /**
     * The device token is sent along with the request for a code.
     */
    suspend fun sendOtp(deviceToken: String): ApiResult<Boolean>
    /**
     * On success, carries where the navigation goes next.
     */
    suspend fun validateOtp(otpCode: String): ApiResult<OtpNavigationEvent>
}
