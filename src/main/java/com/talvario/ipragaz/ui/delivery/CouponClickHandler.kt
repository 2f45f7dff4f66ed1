/*
 * Opens the campaigns screen from the delivery screen for a tapped coupon, passing its campaign id
 * as a string and the CAMPAIGNS screen type, with a fade animation.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.ui.campaign.CampaignsFragment
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import navigation.args.ActionDeliveryFragmentToCampaignsFragment

class CouponClickHandler(
    private val fragment: DeliveryFragment
) : (Campaign) -> Unit {
    override fun invoke(coupon: Campaign) {
        fragment.navigateWithFadeAnimation(
            ActionDeliveryFragmentToCampaignsFragment(coupon.campaignId.toString())
                .setScreenType(CampaignsFragment.CampaignScreenType.CAMPAIGNS), null)
    }
}
