package com.talvario.ipragaz.features.user.data.repository

import app.model.PointInfo
import com.talvario.ipragaz.features.user.data.remote.model.response.PointResponse
import user.entity.UserPoint

/**
 * Saves the point figures to the stored user before returning them. Missing values are stored as
 * empty strings but returned as null.
 */
private suspend fun UserRepositoryImpl.getPointInfo(response: PointResponse): PointInfo {
    val currentUser = userDao.getUser()
    userDao.update(

        currentUser.copy(
            point = UserPoint(
                pointsFormatted = response.formattedValue.orEmpty(),
                storePointsReceived = response.totalEarnMoney.orEmpty(),
                pointsSpent = response.totalEarnPoint.orEmpty()

            )
        )
    )
    return PointInfo(
        formattedPoint = response.formattedValue,
        pointToPrice = response.totalEarnMoney,
        totalEarnPoint = response.totalEarnPoint
    )
}
