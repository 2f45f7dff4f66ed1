/*
 * A serializable body for a partial cancellation that wraps a nullable list of entries, each of
 * which may itself be null.
 */
package com.talvario.ipragaz.features.order.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PartialCancelRequest(
    val cancellationRequestEntryInputs: List<CancellationRequestEntryInput?>?,
)
