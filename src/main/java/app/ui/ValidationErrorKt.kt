package app.ui

import app.result.ApiResult
import ui.listeners.PinItem
import com.talvario.common.ApplixusThrowable

/**
 * Does nothing unless the result is an error carrying a ValidationError; missing message or
 * subject become empty strings. Returns the same result, so an onError can follow.
 */
fun <T> ApiResult<T>.forwardValidationErrors(callback: (List<PinItem>) -> Unit): ApiResult<T> {
    if (this is ApiResult.Error && throwable is ApplixusThrowable.ValidationError) {

        callback.invoke(
            throwable.errors.map { PinItem(message = it.message ?: "", subject = it.subject ?: "") }
        )
    }
    return this
}
