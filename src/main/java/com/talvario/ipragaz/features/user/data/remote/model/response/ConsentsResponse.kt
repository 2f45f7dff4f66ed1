/*
 * Wraps the entry array of a JSON response body as a list of EntryResponse items.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConsentsResponse(
    @SerializedName("entry") val entry: List<EntryResponse>
)
