/*
 * Holds a user profile decoded from JSON by kotlinx.serialization, with city, county, currency and
 * language as nested response objects under the SerialName keys.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.address.data.api.model.CityResponse
import com.talvario.ipragaz.features.address.data.api.model.CountyResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class UserResponse(
    @SerialName("birthDate") val birthDate: String?,
    @SerialName("city") val city: CityResponse?,
    @SerialName("county") val county: CountyResponse?,
    @SerialName("currency") val currencyResponse: CurrencyResponse?,
    @SerialName("email") val email: String? = null,
    @SerialName("firstName") val firstName: String?,
    @SerialName("language") val languageResponse: LanguageResponse?,
    @SerialName("lastName") val lastName: String?,
    @SerialName("name") val name: String?,
    @SerialName("type") val type: String?,
    @SerialName("uid") val uid: String?,
)
