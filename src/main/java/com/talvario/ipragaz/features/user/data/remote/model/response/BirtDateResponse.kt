/*
 * Holds a deserialized response whose only field is a nullable success flag.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BirtDateResponse(
    val success:Boolean?
)
