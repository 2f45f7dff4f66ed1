/*
 * Campaign and privilege data for the campaign screens: lists filtered by category and type, one
 * campaign or privilege by id, a campaign's condition text, and a promo code looked up by a
 * numeric id rather than a string one.
 */
package repository

import app.models.PromoCodeModel
import app.result.ApiResult
import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel
import model.CampaignListModel

interface CampaignRepository {
    suspend fun getCampaign(id: String): ApiResult<CampaignModel>

    suspend fun getCampaignCondition(id: String): ApiResult<String>

    suspend fun getCampaigns(category: String, type: String): ApiResult<CampaignListModel>

    suspend fun getPrivilegeDetail(id: String): ApiResult<CampaignModel>

    suspend fun getPrivileges(): ApiResult<CampaignListModel>

    suspend fun getPromoCode(id: Int): ApiResult<PromoCodeModel>
}
