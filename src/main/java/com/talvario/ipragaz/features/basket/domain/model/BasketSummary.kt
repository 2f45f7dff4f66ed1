package com.talvario.ipragaz.features.basket.domain.model

/**
 * The stored cart's id and how many products it holds.
 */
data class BasketSummary(
    val basketId: String,
    val count: Int,
)
