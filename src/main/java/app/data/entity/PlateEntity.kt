package app.data.entity

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talvario.ipragaz.features.user.data.local.db.entity.PlateEntity")
data class PlateEntity(

    @Required val plateId: String = "",
    val plate: String,
    val deletable: Boolean? = null,

) {
    constructor(name: String, deletable: Boolean?) : this(plate = name, deletable = deletable)

    // The plate text under the name the repositories read it by.
    val name: String get() = plate
}
