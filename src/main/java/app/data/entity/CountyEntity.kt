package app.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talvario.ipragaz.features.user.data.local.db.entity.CountyEntity")
data class CountyEntity(

    val countyId: String,

    val countyName: String,

)

// The name under which the screen loads send it.
val CountyEntity.name: String get() = countyName

// The name under which the product loads send it.
val CountyEntity.id: String get() = countyId
