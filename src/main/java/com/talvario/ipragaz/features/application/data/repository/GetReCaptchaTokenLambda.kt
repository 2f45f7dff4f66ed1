/*
 * Runs the reCAPTCHA token fetch on the IO dispatcher. Results reach the caller through its
 * producer rather than as a return value.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import app.result.ApiResult

internal suspend fun ApplicationRepositoryImpl.getReCaptchaTokenResult(
    action: RecaptchaAction,
    producer: ProducerScope<ApiResult<String>>,
) {
    withContext(Dispatchers.IO) {
        fetchReCaptchaToken(action, producer)
    }
}
