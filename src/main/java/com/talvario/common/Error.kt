/*
 * One decoded error entry; message and subject are mutable so parseErrors can split them after
 * decoding.
 */
package com.talvario.common

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Error(
    var message: String? = "",
    val reason: String? = "",
    var subject: String? = null,
    val subjectType: String? = null,
    val type: String? = null
)
