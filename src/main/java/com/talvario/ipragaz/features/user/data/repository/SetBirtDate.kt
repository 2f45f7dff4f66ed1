/*
 * Sends the birth date to the shop API under the user's basket id and reduces the response to a
 * success flag.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.utility.safeApiCall

internal suspend fun UserCommonRepositoryImpl.setBirtDate(birtDate: String) = run {
    val user = userDao.getUser()
    val basketId: String = user.userType?.userBasketId ?: ""
    // A missing success field counts as false.
    safeApiCall(
        {
            shopApi.setBirthDate(
                birthDate = birtDate,
                userId = basketId,
            )
        },
        { it.success ?: false }
    )
}
