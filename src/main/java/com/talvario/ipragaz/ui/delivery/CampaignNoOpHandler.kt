package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.basket.domain.model.Campaign

// Tapping a campaign row here does nothing.
class CampaignNoOpHandler : (Campaign) -> Unit {
    override fun invoke(step: Campaign) {
    }
}
