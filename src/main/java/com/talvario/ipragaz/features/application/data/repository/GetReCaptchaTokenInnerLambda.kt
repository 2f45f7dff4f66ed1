/*
 * Gets a reCAPTCHA token for an action and delivers it to a channel producer as an ApiResult. A
 * client is first created with the stored site key and then run for the action. A failure at
 * either step is sent as a ReCaptchaError.
 */
package com.talvario.ipragaz.features.application.data.repository

import android.app.Application
import com.talvario.common.ApplixusThrowable
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.channels.ProducerScope
import app.result.ApiResult

internal suspend fun ApplicationRepositoryImpl.fetchReCaptchaToken(
    action: RecaptchaAction,
    producer: ProducerScope<ApiResult<String>>,
) {
    // The cast throws ClassCastException unless context is an Application.
    val app = context as Application
    Recaptcha
        .getClient(
            app,
            memoryLocalDataSource.googleSiteKey,
        ).onSuccess { client ->
            client
                .execute(action)
                .onSuccess { result -> producer.trySend(ApiResult.Success(result)) }
                .onFailure { e ->
                    producer.trySend(
                        ApiResult.Error(ApplixusThrowable.ReCaptchaError(e.message ?: "")),
                    )
                }
        }.onFailure { e ->
            producer.trySend(
                ApiResult.Error(ApplixusThrowable.ReCaptchaError(e.message ?: "")),
            )
        }
}
