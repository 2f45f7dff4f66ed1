package com.talvario.ipragaz.features.basket.domain.model

/**
 * The current cart as the basket screen shows it; prices are the server's formatted texts.
 */
data class BasketModel(
    val code: String?,
    val products: List<BasketProduct>,
    val quantity: Int,
    val subTotal: String,
    val totalPrice: String,
    val totalDiscounts: String?,
    val campaigns: List<Campaign>,
    val potentialCampaigns: List<Campaign>,
    val isPickUpOrder: Boolean,
    val isPickUpOrderDescription: String?,
    val birthdayRequired: Boolean,
    val shippingPrice: String?,
    val serviceFeePrice: String?,
)
