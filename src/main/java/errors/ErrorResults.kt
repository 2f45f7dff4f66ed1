package errors

import app.ui.toErrorResult
import com.talvario.common.ApplixusThrowable

// The error dialog of a failed call, under the name the home pages ask for it by.
fun ApplixusThrowable.ifNullCreateErrorResult() = toErrorResult()
