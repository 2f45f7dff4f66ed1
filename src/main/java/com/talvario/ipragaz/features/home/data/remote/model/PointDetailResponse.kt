/*
 * Decodes a points response into a list of PointDetail entries plus a total text.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The list and each of its entries may be null, and the list also decodes from the pointsDetail
 * key.
 */
@Serializable
@Keep
data class PointDetailResponse(
    @JsonNames("pointDetails", "pointsDetail") val pointDetails: List<PointDetail?>?,
    val totalWiningText: String?
)
