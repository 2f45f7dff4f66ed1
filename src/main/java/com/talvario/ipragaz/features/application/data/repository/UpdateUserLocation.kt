/*
 * Copies the county and city of a location response onto the stored user, then writes that user
 * back through the user DAO.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.LocationResponse
import app.data.entity.CityEntity
import app.data.entity.CountyEntity

/**
 * Use-case that writes the county/city of a [LocationResponse] into the
 * locally stored user. Failures are ignored.
 */
class UpdateUserLocation(private val impl: ApplicationRepositoryImpl) {
    suspend operator fun invoke(location: LocationResponse) {
        try {
            val userDao = impl.userDao
            // Without a stored user the method returns early and writes nothing.
            val user = userDao.loadUser() ?: return

            // A null county or city still replaces the stored one, with an empty isocode and name.
            val updatedUser = user.copy(
                county = CountyEntity(location.county?.isocode ?: "", location.county?.name ?: ""),
                city = CityEntity(location.city?.isocode ?: "", location.city?.name ?: "")
            )

            userDao.insert(updatedUser)
        } catch (e: Exception) {
        }
    }
}
