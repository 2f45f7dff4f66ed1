package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.data.remote.model.response.PriviTraResponse
import privitra.SpendResult

/**
 * Null message or OTP code fields become empty strings, so SpendResult never holds null.
 */
private fun PriviTraResponse.toSpendResult() = SpendResult(
    messageResponse = messageResponse ?: "",
    otpCodeResponse = otpCodeResponse ?: "",
)
