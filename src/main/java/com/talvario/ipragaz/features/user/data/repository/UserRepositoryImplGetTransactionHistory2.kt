/*
 * Fetches transaction history from the shop API, sending empty strings for a null type or sort
 * order.
 */
package com.talvario.ipragaz.features.user.data.repository

internal suspend fun UserRepositoryImpl.getTransactionHistory2(type: String?, orderBy: String?) =
    shopApi.getTransactionHistory(
        type = type.orEmpty(),
        orderBy = orderBy.orEmpty(),
    )
