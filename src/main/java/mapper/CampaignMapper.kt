package mapper

import app.mapping.toProduct
import app.mapping.toSliderModel
import app.mapping.toTicket
import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel
import com.talvario.ipragaz.features.campaigns.domain.model.CampaignType
import com.talvario.ipragaz.features.home.data.remote.model.CampaignContentResponse
import com.talvario.ipragaz.features.home.data.remote.model.CampaignResponse
import com.talvario.ipragaz.features.products.model.Filter
import com.talvario.ipragaz.features.stations.data.mapper.toStation
import com.talvario.ipragaz.features.user.data.local.db.entity.UserType
import model.CampaignListModel

/**
 * Maps a served campaign. The list shows its home page image, the detail its own; the id is the
 * numeric campaign id the detail endpoints take. A type the app doesn't know is shown as a
 * discount campaign.
 */
fun CampaignContentResponse.toCampaignModel(type: UserType, isDetail: Boolean = false): CampaignModel = CampaignModel(
    id = campaignId?.toString() ?: uid.orEmpty(),
    endDate = endDateInfo.orEmpty(),
    pointEndDate = remainingDaysInfo.orEmpty(),
    buttonName = buttonName,
    campaignId = campaignId ?: 0,
    campaignType = CampaignType.values().firstOrNull { it.type == typeCode } ?: CampaignType.DISCOUNT_CAMPAIGN,
    isJoined = isJoined,
    title = title.orEmpty(),
    howToTakeCode = howToTakeCode,
    shortDescription = shortDescription.orEmpty(),
    longDescription = longDescription.orEmpty(),
    code = uid,
    campaignConditionsCode = campaignConditionsCode,
    tickets = badges.orEmpty().map { it.toTicket() },
    slider = (if (isDetail) medias else homepageMedia ?: medias)?.firstOrNull()?.toSliderModel(badges),
    goUrl = goRefferralLink,
    stations = stations.orEmpty().map { it.toStation() },
    products = products.orEmpty().map { it.toProduct(type) },
)

/**
 * Maps a campaign list with its filters, none of them selected yet.
 */
internal fun CampaignResponse.toCampaignsModel(type: UserType): CampaignListModel = CampaignListModel(
    campaigns = campaignContentResponses.orEmpty().map { it.toCampaignModel(type) },
    filters = filters.orEmpty().map { Filter(it.code, it.name, false) },
)
