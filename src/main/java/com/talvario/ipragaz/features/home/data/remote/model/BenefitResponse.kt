/*
 * Decodes one benefit entry; its media list may itself be null or contain null MediaResponse
 * items, so readers must check both levels.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.MediaResponse
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BenefitResponse(
    val benefitsDescriptions: String?,
    val benefitsMedia: List<MediaResponse?>?,
    val code: String?
)
