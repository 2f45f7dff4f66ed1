/*
 * Holds two string keys decoded from a JSON response; both are required, since neither has a
 * default.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SplashResponse(
    val googleApiKey: String,
    val googleSiteKey: String,
)
