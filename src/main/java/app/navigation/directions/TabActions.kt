package app.navigation.directions

import com.talvario.ipragaz.ui.campaign.CampaignsFragment

/**
 * The tab host's action to the campaigns page of one screen type, with no campaign picked.
 */
fun TabToCampaignsAction(screenType: CampaignsFragment.CampaignScreenType) =
    TabToCampaignsAction(null as String?).setScreenType(screenType)
