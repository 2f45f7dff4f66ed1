/*
 * The error body that parseErrors decodes; errors has no default, so it must be present.
 */
package com.talvario.common

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ErrorResponse(
    val errors: List<Error>
)
