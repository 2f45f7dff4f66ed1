package com.talvario.ipragaz.features.user.data.repository

// Refreshes the basket after a coupon was removed; the result is not used here.
suspend fun deleteCoupon3(userCommonRepository: UserCommonRepositoryImpl, @Suppress("UNUSED_PARAMETER") `it`: Unit) {
    userCommonRepository.getBasket()
}
