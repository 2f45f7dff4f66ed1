/*
 * Declares the flow that delivers the stored basket's id and product count.
 */
package com.talvario.ipragaz.features.basket.domain.repository

import com.talvario.ipragaz.features.basket.domain.model.BasketSummary
import kotlinx.coroutines.flow.Flow

/**
 * The stored basket as it changes, for the tab bar's product count.
 */
interface BasketRepository {
    fun getBasket(): Flow<BasketSummary>
}
