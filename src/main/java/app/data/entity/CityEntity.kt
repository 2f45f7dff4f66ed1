package app.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talvario.ipragaz.features.user.data.local.db.entity.CityEntity")
data class CityEntity(

    val cityId: String,

    val cityName: String,

)

// The name under which the screen loads send it.
val CityEntity.name: String get() = cityName

// The name under which the product loads send it.
val CityEntity.id: String get() = cityId
