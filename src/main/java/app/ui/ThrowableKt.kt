package app.ui

import app.ui.dialog.DialogContent
import com.talvario.common.ApplixusThrowable

/**
 * The third argument is passed as null; the receiver becomes the dialog's error.
 */
fun ApplixusThrowable.toErrorResult() =
    DialogContent.ErrorMessage(isError = true, error = this, null)
