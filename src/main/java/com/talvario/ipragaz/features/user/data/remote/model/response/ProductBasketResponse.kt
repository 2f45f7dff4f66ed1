/*
 * Pairs a basket product, typed as the homepage ProductResponse, with its last price as a
 * SubTotal; either field accepts an explicit JSON null.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.ProductResponse
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProductBasketResponse(
    val product: ProductResponse?,
    val lastPrice: SubTotal?
)
