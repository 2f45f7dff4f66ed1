package com.talvario.ipragaz.features.user.data.local.db.entity

import app.data.entity.CityEntity
import app.data.entity.CountyEntity
import app.data.entity.PlateEntity
import app.data.entity.PointEntity

/**
 * The single row of the user table; city, county, plates and point are stored as JSON text.
 */
data class UserEntity(
    @JvmField val id: Int = 0,
    @JvmField val userId: String? = null,
    @JvmField val userPhoneNumber: String? = null,
    @JvmField val userFormatPhoneNumber: String? = null,
    @JvmField val userType: UserType? = null,
    @JvmField val name: String? = null,
    @JvmField val surname: String? = null,
    @JvmField val email: String? = null,
    @JvmField val bornDate: String? = null,
    @JvmField val county: CountyEntity? = null,
    @JvmField val city: CityEntity? = null,
    @JvmField val basketId: UserType? = null,
    @JvmField val plates: List<PlateEntity>? = null,
    @JvmField val point: PointEntity? = null,
    @JvmField val isReadedNotifications: Boolean? = null,
)
