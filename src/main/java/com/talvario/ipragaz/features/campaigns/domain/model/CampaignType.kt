/*
 * Lists the four campaign kinds, each paired with a content type string; CampaignModel parcels the
 * constant name instead.
 */
package com.talvario.ipragaz.features.campaigns.domain.model

enum class CampaignType(
    val type: String,
) {
    DISCOUNT_CAMPAIGN(type = "DDEngineDiscountCampaignContent"),
    OTOGAZ_CAMPAIGN(type = "DDEngineOtogazCampaignContent"),
    GO_CAMPAIGN(type = "DDEngineGoCampaignContent"),
    PRIVILEGES_CAMPAIGN(type = "DDEnginePrivilegesCampaignContent")
}
