package com.talvario.ipragaz.features.application.data.local.db.entity

import kotlinx.serialization.Serializable

/**
 * Title and tutorial text of the three home tabs: at home, on the way, special products.
 */
@Serializable
data class LocationLabels(
    val firstTitle: String = "",
    val firstDescription: String = "",
    val secondTitle: String = "",
    val secondDescription: String = "",
    val thirdTitle: String = "",
    val thirdDescription: String = "",
)
