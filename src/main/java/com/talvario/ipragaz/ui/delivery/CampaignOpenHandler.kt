/*
 * Opens the campaigns screen for a tapped campaign. It passes the campaign id as text and the
 * campaigns screen type, and navigates with the fade helper.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.ui.campaign.CampaignsFragment
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import navigation.args.ActionDeliveryFragmentToCampaignsFragment

class CampaignOpenHandler(private val fragment: DeliveryFragment) : (Campaign) -> Unit {
    override fun invoke(step: Campaign) {
            val navDirections = ActionDeliveryFragmentToCampaignsFragment(step.campaignId.toString()).apply {
                // The screen type is set on the directions before they are handed to navigation.
                setScreenType(CampaignsFragment.CampaignScreenType.CAMPAIGNS)
            }
            fragment.navigateWithFadeAnimation(navDirections, null)
    }
}
