/*
 * Wraps the throwable in a cancelable error dialog content, passing null as the third argument.
 */
package app.ui

import dialog.DialogContent
import com.talvario.common.ApplixusThrowable

fun ApplixusThrowable.toErrorResult() =
    DialogContent.ErrorMessage(isCancelable = true, throwable = this, null)
