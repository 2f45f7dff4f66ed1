package com.talvario.ipragaz.features.user.data.repository

import history.ChildMember
import history.PointHistoryItem
import app.ui.nullToZero
import com.talvario.ipragaz.features.home.data.remote.model.TransactionHistoryResponse
import java.text.SimpleDateFormat
import java.util.Locale

// region Transaction History Mapper
private fun TransactionHistoryResponse.toPointHistoryItem() = PointHistoryItem(
    transactions =
        transactionDetails.orEmpty().map { transaction ->
            ChildMember(
                channelName = transaction?.channelName ?: "",
                transactionType = transaction?.transactionType ?: "",
                transactionDate =
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.getDefault(),
                    ).parse(transaction?.transactionDate ?: "").let { date ->
                        SimpleDateFormat(
                            "dd.MM.yyyy",
                            Locale.getDefault(),
                        ).format(date)
                    },
                points = nullToZero(transaction?.transactionPointAmount),
                price = nullToZero(transaction?.transactionTotalAmount),
                discount = nullToZero(transaction?.transactionMoneyAmount),
            )
        },
)

// endregion
