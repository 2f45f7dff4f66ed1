/*
 * Gets a reCAPTCHA token for the signup action, then requests an OTP with it and emits the result
 * as an ApiResult<Boolean>. Failures while getting the token come out as ReCaptchaError results
 * rather than exceptions.
 */
package com.talvario.ipragaz.features.user.domain.usecases

import com.talvario.common.ApplixusThrowable
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.user.data.repository.OtpRepositoryImpl
import com.talvario.utility.getOrNull
import com.google.android.recaptcha.RecaptchaAction
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SendOtpUseCase(
    private val applicationRepository: ApplicationRepositoryImpl,
    private val otpRepository: OtpRepositoryImpl
) {
    fun sendOtp(): Flow<ApiResult<Boolean>> = flow {
        applicationRepository
            .getRecaptchaToken(RecaptchaAction.SIGNUP)
            .catch { exception ->
                if (exception is ApplixusThrowable) {
                    // Values emitted from catch pass on into collect. So this Error, like the
                    // UnknownError one, reaches the Error branch below and is wrapped again as
                    // ReCaptchaError, keeping only its message.
                    emit(ApiResult.Error(throwable = exception))
                } else {
                    val message = exception.message ?: ""
                    emit(ApiResult.Error(throwable = ApplixusThrowable.UnknownError(message)))
                }
            }.collect {
                if (it is ApiResult.Error) {
                    val message = it.throwable.message ?: ""
                    emit(ApiResult.Error(throwable = ApplixusThrowable.ReCaptchaError(message)))
                } else {
                    // A success without a value still calls sendOtp, with an empty token.
                    val captchaToken = it.getOrNull() ?: ""
                    // The catch above covers only the token flow, so exceptions from sendOtp go
                    // straight to this flow's collector.
                    emit(otpRepository.sendOtp(captchaToken))
                }
            }
    }
}
