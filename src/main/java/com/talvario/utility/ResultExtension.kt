/*
 * Helpers for reading and chaining ApiResult values. onFailure and onError pass errors to a
 * callback but skip ValidationError. onSuccess and onError return the same result so calls can be
 * chained, and mapResult transforms success data while passing the error through.
 */
package com.talvario.utility

import app.result.ApiResult
import com.talvario.common.ApplixusThrowable

/**
 * onError skips any Error whose throwable is an instance of a class in this list.
 */
val validationErrorClasses = listOf(
    ApplixusThrowable.ValidationError::class.java
)


fun <T> ApiResult<T>.getOrNull(): T? {
    return (this as? ApiResult.Success)?.data
}

inline fun <T> ApiResult<T>.onFailure(
    action: (ApplixusThrowable) -> Unit
) {
    // Nothing is called for a Success or for a ValidationError.
    if (this is ApiResult.Error && this.throwable !is ApplixusThrowable.ValidationError) return action(this.throwable)
}

suspend fun <T> ApiResult<T>.onSuccess(
    action: suspend (T) -> Unit
): ApiResult<T> {
    if (this is ApiResult.Success) {
        action(this.data)
    }
    return this
}

/**
 * Like onFailure, but skips the classes in validationErrorClasses and returns the same result, so
 * a forwardValidationErrors can follow.
 */
inline fun <T> ApiResult<T>.onError(
    action: (ApplixusThrowable) -> Unit
): ApiResult<T> {
    if (this is ApiResult.Error && validationErrorClasses.none { it.isInstance(throwable) }) action(this.throwable)
    return this
}

suspend fun <T, R> ApiResult<T>.mapResult(
    transform: suspend (T) -> R
): ApiResult<R> = when (this) {
    is ApiResult.Success -> ApiResult.Success(transform(data))
    is ApiResult.Error -> ApiResult.Error<R>(throwable)
}
