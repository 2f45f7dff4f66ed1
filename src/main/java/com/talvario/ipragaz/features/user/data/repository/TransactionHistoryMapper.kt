package com.talvario.ipragaz.features.user.data.repository

import history.ChildMember
import history.PointHistoryItem
import app.ui.nullToZero
import com.talvario.ipragaz.features.home.data.remote.model.TransactionHistoryResponse
import java.text.SimpleDateFormat
import java.util.Locale

// region Transaction History Mapper
internal fun TransactionHistoryResponse.toPointHistoryItem() = PointHistoryItem(
    childMembers =
        transactionDetails.orEmpty().map { transaction ->
            ChildMember(
                title = transaction?.channelName ?: "",
                status = transaction?.transactionType ?: "",
                date =
                    transaction?.transactionDate?.takeUnless { it.isBlank() }?.let { rawDate ->
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssZ",
                            Locale.getDefault(),
                        ).parse(rawDate)
                    }?.let { date ->
                        SimpleDateFormat(
                            "dd.MM.yyyy",
                            Locale.getDefault(),
                        ).format(date)
                    } ?: "",
                points = transaction?.transactionPointAmount.nullToZero(),
                amount = transaction?.transactionTotalAmount.nullToZero(),
                pointsTl = transaction?.transactionMoneyAmount.nullToZero(),
            )
        },
)

// endregion
