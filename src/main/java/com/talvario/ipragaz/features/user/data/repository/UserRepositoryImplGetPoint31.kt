/*
 * Saves a point response onto the stored user and returns it as a Point model.
 */
package com.talvario.ipragaz.features.user.data.repository

import app.model.Point
import com.talvario.ipragaz.features.user.data.remote.model.response.PointResponse
import app.data.entity.PointEntity

/**
 * The stored entity gets empty strings for missing values, but the returned Point keeps the raw
 * nullable ones. totalEarnMoney is stored as storePointsReceived and totalEarnPoint as
 * pointsSpent.
 */
internal suspend fun UserRepositoryImpl.getPointInfo(response: PointResponse): Point {
    // The stored user is replaced by a copy, so only its point field changes.
    val currentUser = userDao.getUser()
    userDao.update(

        currentUser.copy(
            point = PointEntity(
                pointsFormatted = response.formattedValue.orEmpty(),
                storePointsReceived = response.totalEarnMoney.orEmpty(),
                pointsSpent = response.totalEarnPoint.orEmpty()

            )
        )
    )
    return Point(
        formattedValue = response.formattedValue,
        totalEarnMoney = response.totalEarnMoney,
        totalEarnPoint = response.totalEarnPoint
    )
}
