/*
 * Serializable request wrapper holding a nullable subject code, kept through shrinking.
 */
package com.talvario.ipragaz.features.contactUs.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Subject(
    val code: String?
)
