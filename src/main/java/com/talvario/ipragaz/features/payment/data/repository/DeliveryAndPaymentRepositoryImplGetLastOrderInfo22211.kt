/*
 * Looks up a station name through the repository, using the id of the station currently held in
 * the shared reference.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.stations.domain.model.Station

internal class DeliveryAndPaymentRepositoryImplGetLastOrderInfo22211(
    private val repository: DeliveryAndPaymentRepositoryImpl,
    private val station: kotlin.jvm.internal.Ref.ObjectRef<Station>,
) {
    /**
     * When the holder has no station, an empty id is passed.
     */
    suspend operator fun invoke(): Any? { return repository.getStationName(station.element?.id ?: "") }
}
