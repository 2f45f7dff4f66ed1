package app.model

import com.talvario.ipragaz.features.user.domain.model.PointType

/**
 * Only transactionType and pointDetailPageUrl are required here.
 */
data class PointDetailsModel(
    val pointDetailText: String?,
    val priviTraInfo: String?,
    val transactionType: PointType,
    val totalPointAmount: Double?,
    val pointDetailPageUrl: String
)
