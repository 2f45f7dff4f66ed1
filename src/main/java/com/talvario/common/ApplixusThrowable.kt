/*
 * Sealed family of app errors, each a data class with a message, so a when over them can be
 * exhaustive. Validation and OTP errors also carry error lists, OTP errors an optional subject,
 * and general errors a numeric code.
 */
package com.talvario.common

sealed class ApplixusThrowable : Throwable() {
    data class NetworkConnectError(override val message: String) : ApplixusThrowable()
    data class ValidationError(override val message: String, val errors: List<Error>) : ApplixusThrowable()
    data class OtpError(override val message: String, val errors: List<Error>, val subject: String?) : ApplixusThrowable()
    data class CouponError(override val message: String) : ApplixusThrowable()
    data class ReCaptchaError(override val message: String) : ApplixusThrowable()
    data class GeneralError(val code: Int, override val message: String) : ApplixusThrowable()
    data class UnAuthorizeError(override val message: String) : ApplixusThrowable()
    data class UnknownError(override val message: String) : ApplixusThrowable()
    data class UnknownBasketQuantityError(override val message: String) : ApplixusThrowable()
    data class DifferentProductError(override val message: String) : ApplixusThrowable()

    /**
     * Only variant whose message is nullable and has a default, so it can be built without
     * arguments.
     */
    data class StaticError(
        override val message: String? = "Bir sorun oluştu lütfen tekrar deneyiniz"
    ) : ApplixusThrowable()

}
