package com.talvario.ipragaz.features.application.data.local.db.entity

/**
 * The single row of the application_configuration table; the texts are stored as JSON text.
 */
data class AppConfiguration(
    @JvmField val id: Int = 0,
    @JvmField val isShowTutorial: Boolean = true,
    @JvmField val sssURL: String = "",
    @JvmField val sozlesmelerURL: String = "",
    @JvmField val tabItemTexts: LocationLabels? = null,
    @JvmField val locationScreenItems: LocationScreenItems? = null,
    @JvmField val product: ComponentText? = null,
)
