/*
 * Decodes one points entry from JSON with kotlinx.serialization. Three fields accept either of two
 * key names through JsonNames, and every field is nullable.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Keep stops code-shrinking tools from removing or renaming this class.
 */
@Serializable
@Keep
data class PointDetail(
    @JsonNames("pointDetailText", "pointDetail") val pointDetailText: String?,
    @JsonNames("priviTraInfo", "pointsInfo") val priviTraInfo: String?,
    val totalMoneyAmount: Double?,
    val totalPointAmount: Double?,
    @JsonNames("transactionType", "pointsType") val transactionType: String?,
    val pointDetailPageUrl: String?
)
