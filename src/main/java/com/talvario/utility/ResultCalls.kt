/*
 * Both names pass the handler straight to ApiResult.onError and return what it returns, so either
 * one can replace the other.
 */
package com.talvario.utility

import app.result.ApiResult
import com.talvario.common.ApplixusThrowable

// The result steps under the names the view models call them by.

inline fun <T> ApiResult<T>.onResult(onError: (ApplixusThrowable) -> Unit) = this.onError(onError)

inline fun <T> ApiResult<T>.handleResult(onError: (ApplixusThrowable) -> Unit) = this.onError(onError)
