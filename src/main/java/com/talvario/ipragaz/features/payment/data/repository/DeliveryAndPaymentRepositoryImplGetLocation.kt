/*
 * Copies the county and city from a location response onto the stored user record. Any missing
 * isocode or name becomes an empty string.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.LocationResponse
import user.City
import user.County

suspend fun DeliveryAndPaymentRepositoryImpl.getLocation(location: LocationResponse) {
    try {
        val user = userDao.getUser()
        // Only the county and city fields change. Every other user field keeps the value read just
        // before.
        userDao.updateUser(
            user.copy(
                county = County(
                    location.county?.isocode ?: "",
                    location.county?.name ?: ""
                ),
                city = City(
                    location.city?.isocode ?: "",
                    location.city?.name ?: ""
                )
            )
        )
    } catch (e: Exception) {
        // Failures while storing the location are ignored.
    }
}
