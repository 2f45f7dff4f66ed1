/*
 * A call outcome: Success carries the data, Error carries an ApplixusThrowable instead.
 */
package app.result

import com.talvario.common.ApplixusThrowable

sealed class ApiResult<out T> {
    
    data class Success<T>(
        val data: T,
    ) : ApiResult<T>()
    
    data class Error<T>(
        val throwable: ApplixusThrowable,
    ) : ApiResult<T>()
}
