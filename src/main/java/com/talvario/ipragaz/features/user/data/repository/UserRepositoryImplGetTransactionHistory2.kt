package com.talvario.ipragaz.features.user.data.repository

/**
 * A null barcode or phone is sent as an empty string.
 */
private suspend fun UserRepositoryImpl.getTransactionHistory(barcode: String?, phone: String?) =
    shopApi.getTransactionHistory(
        barcode = barcode.orEmpty(),
        phone = phone.orEmpty(),
    )
