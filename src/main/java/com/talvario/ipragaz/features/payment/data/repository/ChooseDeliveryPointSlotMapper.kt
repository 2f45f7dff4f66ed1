package com.talvario.ipragaz.features.payment.data.repository

import mapper.UserMapper
import com.talvario.ipragaz.features.payment.data.remote.model.response.DeliveryDaysResponseItem

internal class ChooseDeliveryPointSlotMapper {
    /**
     * Maps each item one to one, keeping list order; null items are passed on to UserMapper.
     */
    suspend operator fun invoke(
        items: List<DeliveryDaysResponseItem?>
    ) = items.map { UserMapper.toDomain(it) }
}
