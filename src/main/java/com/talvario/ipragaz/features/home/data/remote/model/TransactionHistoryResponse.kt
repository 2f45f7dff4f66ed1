/*
 * Wraps a history reply's transaction list; the list itself and each entry may be null.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TransactionHistoryResponse(
    val transactionDetails: List<TransactionDetail?>?
)
