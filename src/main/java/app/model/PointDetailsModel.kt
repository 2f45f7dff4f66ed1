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
) {
    /**
     * The names the point screens show it under: the type's title and its spending info.
     */
    val title: String? get() = pointDetailText
    val subtitle: String? get() = priviTraInfo
    val url: String get() = pointDetailPageUrl
    val points: Double? get() = totalPointAmount
    val type: PointType get() = transactionType
}
