/*
 * Carries one currency decoded from JSON: its active flag, isocode, name and symbol.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The property names match the JSON keys, so kotlinx.serialization and Gson read the same fields.
 */
@Serializable
@Keep
data class CurrencyResponse(
    @SerializedName("active") val active: Boolean,
    @SerializedName("isocode") val isocode: String,
    @SerializedName("name") val name: String,
    @SerializedName("symbol") val symbol: String
)
