package com.talvario.ipragaz.features.user.data.mapper

import app.data.entity.CityEntity
import app.data.entity.CountyEntity
import app.model.Plate
import app.model.Point
import app.model.User
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import com.talvario.ipragaz.features.user.data.remote.model.response.UserResponse

/**
 * The server's user written over the stored row: the phone number, plates and points the row
 * holds stay as they are.
 */
fun UserResponse.toEntity(stored: UserEntity, isReadedNotifications: Boolean) = stored.copy(
    userId = uid,
    userType = UserType.REGISTERED,
    basketId = UserType.REGISTERED,
    name = firstName,
    surname = lastName,
    email = email,
    bornDate = birthDate,
    city = city?.let { CityEntity(it.isocode.orEmpty(), it.name.orEmpty()) },
    county = county?.let { CountyEntity(it.isocode.orEmpty(), it.name.orEmpty()) },
    isReadedNotifications = isReadedNotifications
)

/** The stored user as the screens show it. */
fun UserEntity.toUserInfo() = User(
    userId = userId.orEmpty(),
    userPhoneNumber = userPhoneNumber.orEmpty(),
    userFormatPhoneNumber = userFormatPhoneNumber.orEmpty(),
    userType = userType ?: UserType.GUEST,
    name = name.orEmpty(),
    surname = surname.orEmpty(),
    email = email.orEmpty(),
    bornDate = bornDate.orEmpty(),
    city = city?.let { City(it.cityId, it.cityName) },
    county = county?.let { County(it.countyId, it.countyName) },
    plates = plates?.map { Plate(it.plate, it.deletable ?: false) },
    point = point?.let { Point(it.pointsFormatted, it.storePointsReceived, it.pointsSpent) },
    isReadAllNotification = isReadedNotifications ?: true
)

/** The stored row as the screens show it; no row gives no user. */
fun UserEntity?.toUserModel() = this?.toUserInfo()
