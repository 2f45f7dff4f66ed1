package com.talvario.ipragaz.features.basket.data.local.db.entity

/**
 * The single row of the basket table: the cart's id (a guest's cart guid) and its product count.
 */
data class BasketEntity(
    @JvmField val id: Int = 0,
    @JvmField val basketId: String? = null,
    @JvmField val basketProductsCount: Int? = null,
)
