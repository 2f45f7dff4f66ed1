package com.talvario.ipragaz.features.application.data.local.db.entity

import kotlinx.serialization.Serializable

/**
 * The product texts shown under prices: the warning and the tax (KDV) note.
 */
@Serializable
data class ComponentText(
    val warning: String = "",
    val kdv: String = "",
)
