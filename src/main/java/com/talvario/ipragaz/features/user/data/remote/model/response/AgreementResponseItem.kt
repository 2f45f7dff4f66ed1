package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One sales agreement of a cart, shown for approval at checkout; only visible ones are listed.
 */
@Keep
@Serializable
data class AgreementResponseItem(
    val code: String? = null,
    val description: String? = null,
    val detail: String? = null,
    val visible: Boolean? = null,
)
