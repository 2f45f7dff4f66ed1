package com.talvario.ipragaz.ui.adapter.basket

/**
 * The delivery screen's name for the basket's campaign and coupon list.
 */
typealias CampaignAdapter = BasketCampaignAdapter
