/*
 * Describes one homepage component as decoded from JSON by kotlinx.serialization, with each JSON
 * key named in SerialName mapped to a nullable property; every field stays a raw string except
 * navigationNode, which decodes into a nested NavigationNodeResponse.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under the default Json configuration each key must be present,
 * though it may be null. Keep stops shrinking from removing or renaming the class.
 */
@Serializable
@Keep
data class ComponentResponse(
    @SerialName("banners")
    val bannersResponse: String?,
    @SerialName("content")
    val contentResponse: String?,
    @SerialName("container")
    val containerResponse: String?,
    @SerialName("effect")
    val effectResponse: String?,
    @SerialName("modifiedtime")
    val modifiedtimeResponse: String?,
    @SerialName("name")
    val nameResponse: String?,
    @SerialName("navigationNode")
    val navigationNodeResponse: NavigationNodeResponse?,
    @SerialName("popup")
    val popupResponse: String?,
    @SerialName("productCodes")
    val productCodesResponse: String?,
    @SerialName("products")
    val productsResponse: String?,
    @SerialName("scroll")
    val scrollResponse: String?,
    @SerialName("showLanguageCurrency")
    val showLanguageCurrencyResponse: String?,
    @SerialName("synchronizationBlocked")
    val synchronizationBlockedResponse: String?,
    @SerialName("title")
    val titleResponse: String?,
    @SerialName("typeCode")
    val typeCodeResponse: String?,
    @SerialName("uid")
    val uidResponse: String?,
    @SerialName("urlLink")
    val urlLinkResponse: String?,
    @SerialName("uuid")
    val uuidResponse: String?
)
