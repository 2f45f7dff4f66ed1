package com.talvario.utility

import app.result.ApiResult
import com.talvario.common.ApplixusThrowable

val validationErrorClasses = listOf(
    ApplixusThrowable.ValidationError::class.java
)


fun <T> ApiResult<T>.getOrNull(): T? {
    return (this as? ApiResult.Success)?.data
}

inline fun ApiResult<Any>.onFailure(
    action: (Throwable) -> Unit
) {
    // Validation errors are skipped here, so action only sees other failures.
    if (this is ApiResult.Failure && this.throwable !is ApplixusThrowable.ValidationError) return action(this.throwable)
}

suspend fun <T> ApiResult<T>.onSuccess(
    action: suspend (T) -> Unit
): ApiResult<T> {
    if (this is ApiResult.Success) {
        action(this.data)
    }
    // Returns the same result so calls can chain.
    return this
}
