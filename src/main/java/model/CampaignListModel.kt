package model

import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel
import com.talvario.ipragaz.features.products.model.Filter

/**
 * A page of campaigns or privileges with the category filters served beside it.
 */
data class CampaignListModel(
    val campaigns: List<CampaignModel>,
    val filters: List<Filter>,
)
