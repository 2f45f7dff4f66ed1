package app.ui

import app.callbacks.OrderCallback
import app.result.ApiResult
import app.ui.model.PinItem
import com.talvario.common.ApplixusThrowable

/**
 * Does nothing unless the result is an error carrying a ValidationError; missing message or
 * subject become empty strings.
 */
fun ApiResult<*>.forwardValidationErrors(callback: (OrderCallback<ArrayList<PinItem>>)) {
    if (this is ApiResult.Error && throwable is ApplixusThrowable.ValidationError) {

        callback.invoke(
            throwable.errors.map { PinItem(subtitle = it.message ?: "", title = it.subject ?: "") } as ArrayList<PinItem>
        )
    }
}
