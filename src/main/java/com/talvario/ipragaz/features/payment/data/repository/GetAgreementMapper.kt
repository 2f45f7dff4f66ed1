/*
 * Converts agreement response items into AgreementItem values and keeps only the visible ones.
 */
package com.talvario.ipragaz.features.payment.data.repository

import util.BooleanUtils
import com.talvario.ipragaz.features.user.data.remote.model.response.AgreementResponseItem
import checkout.AgreementItem

internal class GetAgreementMapper {

    suspend operator fun invoke(
        items: List<AgreementResponseItem?>
    ) = items
        .filter { it?.visible == true }
        .map { item ->
            AgreementItem(
                code = item?.code.orEmpty(),
                description = item?.description.orEmpty(),
                detail = item?.detail.orEmpty(),
                visible = BooleanUtils.toPrimitive(item?.visible),
            )
        }
}
