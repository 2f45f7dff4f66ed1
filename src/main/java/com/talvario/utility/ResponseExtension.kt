/*
 * Runs a suspending network request on the IO dispatcher, maps its response with a caller block
 * and wraps the outcome in ApiResult, turning any caught Throwable into an ApplixusThrowable. HTTP
 * failures are sorted by status code and, for 400, by the subject, reason or type of the errors
 * read from a CoreNetworkError. SSL handshake and other IO failures get their own kinds. The
 * functions after safeRequest only forward to it under other parameter names, and requestWith lets
 * the mapper read the response as its receiver.
 */
package com.talvario.utility

import app.result.ApiResult
import com.talvario.common.ApplixusThrowable
import com.talvario.common.CoreNetworkError
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * T is bounded by Any, so request cannot be declared to return null. K is what block maps the
 * response to, and it is carried in ApiResult.Success.
 */
suspend fun <T : Any, K> safeRequest(
    request: suspend () -> T,
    block: suspend (response: T) -> K
): ApiResult<K> {
    return try {
        // Only request runs on Dispatchers.IO; block runs in the caller's context after
        // withContext returns.
        val response = withContext(Dispatchers.IO) { request() }
        // block runs inside the try, so an exception it throws is caught and mapped the same way
        // as a request failure.
        ApiResult.Success(block(response))
    } catch (e: Throwable) {
        // Built for every caught Throwable, with an empty errors list and the caught exception
        // attached. The 400, 401, 429 and 496 branches read its message and error lists.
        val error = CoreNetworkError().apply {
            errors = listOf()
            throwable = e
        }

        ApiResult.Error(
            when (e) {
                is HttpException -> {
                    // 404 gets the same UnknownError message as the final else. Codes not listed
                    // here fall to GeneralError with the first non-validation message, or an empty
                    // message when that list is empty.
                    when (e.code()) {
                        404 -> {
                            ApplixusThrowable.UnknownError("Bir sorun oluştu lütfen tekrar deneyiniz")
                        }
                        400 -> {
                            // The checks below are ordered and the first match wins, so a list
                            // with both an "otp" subject and a "notFound" reason yields OtpError.
                            if (error.validationErrors.isNotEmpty()) {
                                when {
                                    // The OtpError subject comes from the first validation error,
                                    // not from the one whose subject matched, and a null subject
                                    // becomes an empty string.
                                    error.validationErrors.any { it.subject == "otp" } -> ApplixusThrowable.OtpError(
                                        error.message,
                                        error.validationErrors,
                                        error.validationErrors[0].subject ?: ""
                                    )

                                    error.validationErrors.any { it.reason == "notFound" } -> ApplixusThrowable.UnknownBasketQuantityError(
                                        error.message
                                    )

                                    error.validationErrors.any { it.subject == "onlySellSpecificCategory" } -> ApplixusThrowable.DifferentProductError(
                                        error.message
                                    )

                                    error.validationErrors.any { it.reason == "couponNotFound" } -> ApplixusThrowable.UnknownBasketQuantityError(
                                        error.message
                                    )

                                    // Unlike the other checks, this one reads parseErrors and
                                    // keeps only entries whose type is "CartError" before looking
                                    // for "isCouponCombined".
                                    error.parseErrors().filter { it.type == "CartError" }
                                        .any { it.reason == "isCouponCombined" } -> ApplixusThrowable.CouponError(
                                        error.message
                                    )

                                    error.validationErrors.any { it.subject == "product" } -> ApplixusThrowable.UnknownBasketQuantityError(
                                        error.message
                                    )

                                    error.validationErrors.any { it.subject == "orderCode" } -> ApplixusThrowable.UnknownBasketQuantityError(
                                        error.message
                                    )

                                    error.validationErrors.any { it.subject == "point" } -> ApplixusThrowable.UnknownBasketQuantityError(
                                        error.message
                                    )

                                    error.validationErrors.any { it.subject == "notFoundCoupon" } -> ApplixusThrowable.UnknownBasketQuantityError(
                                        error.message
                                    )

                                    error.validationErrors.any { it.subject == "contactUs" } -> ApplixusThrowable.UnknownBasketQuantityError(
                                        error.message
                                    )

                                    else -> ApplixusThrowable.ValidationError(
                                        e.message ?: "",
                                        error.validationErrors
                                    )
                                }
                            } else if (error.nonValidationErrors.any { it.reason == "notFound" }) {
                                // With no validation errors, non-validation reasons are checked
                                // instead: "notFound" first, then "isCouponCombined".
                                ApplixusThrowable.UnknownBasketQuantityError(error.message)
                            } else if (error.nonValidationErrors.any { it.reason == "isCouponCombined" }) {
                                ApplixusThrowable.CouponError(error.message)
                            } else {
                                // Falls back to the status code with the first non-validation
                                // message, or an empty message when that list is empty.
                                ApplixusThrowable.GeneralError(
                                    e.code(),
                                    error.nonValidationErrors.firstOrNull()?.message ?: ""
                                )
                            }
                        }
                        // Both 429 and 496 map to OtpError with the OTP error list and a null
                        // subject, the same shape 401 uses when OTP errors exist.
                        429 -> {
                            ApplixusThrowable.OtpError(
                                error.message,
                                error.otpErrors,
                                null
                            )
                        }
                        496 -> {
                            ApplixusThrowable.OtpError(
                                error.message,
                                error.otpErrors,
                                null
                            )
                        }
                        // A 401 becomes UnAuthorizeError only when otpErrors is empty.
                        401 -> {
                            if (error.otpErrors.isNotEmpty()) {
                                ApplixusThrowable.OtpError(
                                    error.message,
                                    error.otpErrors,
                                    null
                                )
                            } else {
                                ApplixusThrowable.UnAuthorizeError(
                                    error.message
                                )
                            }
                        }
                        else -> ApplixusThrowable.GeneralError(
                            e.code(),
                            error.nonValidationErrors.firstOrNull()?.message ?: ""
                        )
                    }
                }
                is SSLHandshakeException -> {
                    // SSLHandshakeException extends IOException, so this branch must stay before
                    // the IOException one or it would never be reached.
                    ApplixusThrowable.StaticError()
                }
                is IOException -> {
                    // Any other IOException, such as a failed connection, is reported as a network
                    // connection error.
                    ApplixusThrowable.NetworkConnectError("İnternet bağlantınız yok. Lütfen bağlantıyı kontrol edeniz")
                }
                else -> ApplixusThrowable.UnknownError("Bir sorun oluştu lütfen tekrar deneyiniz")
            }
        )
    }
}

// The names the repositories call safeRequest by.
suspend fun <T : Any, K> handleResponse(apiCall: suspend () -> T, onSuccess: suspend (T) -> K): ApiResult<K> =
    safeRequest(apiCall, onSuccess)

suspend fun <T : Any, K> safeApiCall(call: suspend () -> T, mapResponse: suspend (T) -> K): ApiResult<K> =
    safeRequest(call, mapResponse)

suspend fun <T : Any, K> apiCall(request: suspend () -> T, mapper: suspend (T) -> K): ApiResult<K> =
    safeRequest(request, mapper)

suspend fun <T : Any, K> executeSafely(block: suspend () -> T, mapper: suspend (T) -> K): ApiResult<K> =
    safeRequest(block, mapper)

suspend fun <T : Any, K> callForResponse(callApi: suspend () -> T, mapFunction: suspend (T) -> K): ApiResult<K> =
    safeRequest(callApi, mapFunction)

suspend fun <T : Any, K> handleApiResponse(apiCall: suspend () -> T, mapData: suspend (T) -> K): ApiResult<K> =
    safeRequest(apiCall, mapData)

// The forms some repositories import as safeApiCall: apiCall with mapFunction, call with mapper,
// and apiCall with an onSuccess that reads the response as its receiver.
suspend fun <T : Any, K> requestMapped(apiCall: suspend () -> T, mapFunction: suspend (T) -> K): ApiResult<K> =
    safeRequest(apiCall, mapFunction)

suspend fun <T : Any, K> callMapped(call: suspend () -> T, mapper: suspend (T) -> K): ApiResult<K> =
    safeRequest(call, mapper)

suspend fun <T : Any, K> requestWith(apiCall: suspend () -> T, onSuccess: suspend T.() -> K): ApiResult<K> =
    safeRequest(apiCall) { it.onSuccess() }
