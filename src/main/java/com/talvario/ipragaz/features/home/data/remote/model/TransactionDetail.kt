/*
 * Models one transaction entry with text channel, date and type, plus money, point and total
 * amounts as nullable Doubles.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TransactionDetail(
    val channelName: String?,
    val transactionDate: String?,
    val transactionMoneyAmount: Double?,
    val transactionPointAmount: Double?,
    val transactionTotalAmount: Double?,
    val transactionType: String?,
)
