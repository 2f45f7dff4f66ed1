/*
 * Takes an address result and stores its first address flagged defaultAddress in the shared
 * holder.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.utility.dataOrNull
import app.result.ApiResult
import kotlin.jvm.internal.Ref

/**
 * If dataOrNull gives null or an empty list, or no entry is flagged, element is left unchanged;
 * with several flagged entries only the first is kept.
 */
internal class DeliveryAndPaymentRepositoryImplGetLastOrderInfo212(private val defaultAddress: Ref.ObjectRef<Address>,) {
    // A non-empty address list is expected to contain a default address.
    suspend operator fun invoke(it: ApiResult<List<Address>>) { if (!it.dataOrNull().isNullOrEmpty()) { it.dataOrNull()!!.firstOrNull { address -> address.defaultAddress }?.let { found -> defaultAddress.element = found } } }
}
