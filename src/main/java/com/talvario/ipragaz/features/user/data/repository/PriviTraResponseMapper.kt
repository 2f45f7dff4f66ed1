/*
 * Converts a PriviTra response into the PriviTra model.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.data.remote.model.response.PriviTraResponse
import app.model.PriviTra

/**
 * A missing message or OTP code becomes an empty string.
 */
internal fun PriviTraResponse.toSpendResult() = PriviTra(
    message = messageResponse ?: "",
    code = otpCodeResponse ?: "",
)
