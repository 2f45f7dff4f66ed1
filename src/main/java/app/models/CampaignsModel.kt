/*
 * Pairs a list of campaigns with the list of filters shown alongside them.
 */
package app.models

import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel
import com.talvario.ipragaz.features.products.model.Filter

data class CampaignsModel(
    val campaign:List<CampaignModel>,
    val filter:List<Filter>
)
