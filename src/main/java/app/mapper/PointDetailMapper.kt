/*
 * Turns the server response into the display model one detail at a time, replacing nulls wherever
 * the model needs a value.
 */
package app.mapper

import app.model.PointDetailModel
import app.model.PointDetailsModel
import com.talvario.ipragaz.features.home.data.remote.model.PointDetailResponse
import com.talvario.ipragaz.features.user.domain.model.PointType

/**
 * Maps the point details (earned or spendable per product) to their model; a transaction type the
 * app does not know reads as OTOGAZ.
 */
object PointDetailMapper {
    /**
     * A null list maps to an empty one and null entries are dropped, so three entries with one
     * null yield two models. A null page URL becomes empty text.
     */
    fun map(response: PointDetailResponse) = PointDetailModel(
        pointDetails = response.pointDetails.orEmpty().filterNotNull().map { detail ->
            PointDetailsModel(
                pointDetailText = detail.pointDetailText,
                priviTraInfo = detail.priviTraInfo,
                transactionType = PointType.entries.firstOrNull { it.type == detail.transactionType } ?: PointType.OTOGAZ,
                totalPointAmount = detail.totalPointAmount,
                pointDetailPageUrl = detail.pointDetailPageUrl.orEmpty()
            )
        },
        totalWiningText = response.totalWiningText
    )
}
