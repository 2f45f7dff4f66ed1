package com.talvario.ipragaz.features.application.data.local.db.entity

import kotlinx.serialization.Serializable

/**
 * The location screen's banner: headline, text and image path.
 */
@Serializable
data class LocationScreenItems(
    val headline: String = "",
    val content: String = "",
    val imageUrl: String = "",
)
