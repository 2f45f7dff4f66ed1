package com.talvario.ipragaz.features.payment.data.repository

import mapper.UserMapper
import com.talvario.ipragaz.features.payment.data.remote.model.response.DeliveryDaysResponseItem

internal class ChooseDeliverySlotMapper {
    /**
     * The output has one entry per input item, null entries included.
     */
    suspend operator fun invoke(
        items: List<DeliveryDaysResponseItem?>
    ) = items.map { UserMapper.toDomain(it) }
}
