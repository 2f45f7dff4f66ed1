/*
 * Decodes a JSON object holding one non-null key string and value string.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EntryResponse(
   val key:String,
   val value:String
)
