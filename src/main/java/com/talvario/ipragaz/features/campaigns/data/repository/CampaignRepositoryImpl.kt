/*
 * Fetches campaigns, privileges, campaign conditions and promo codes from a Retrofit-backed
 * service and maps each response into the app's domain models. Most calls first read the stored
 * user from UserDao, then send that user's city and county names as query values and pass the user
 * type to the mappers. Every request goes through handleApiResponse with two lambdas: apiCall
 * performs the network request and mapData converts the successful body. The result is wrapped in
 * ApiResult.
 */
package com.talvario.ipragaz.features.campaigns.data.repository

import mapper.toCampaignModel
import mapper.toCampaignsModel
import service.CampaignService
import model.CampaignListModel
import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel
import app.models.PromoCodeModel
import repository.CampaignRepository
import user.db.UserDao
import app.result.ApiResult
import com.talvario.utility.handleApiResponse
import app.data.entity.name
import retrofit2.Retrofit

class CampaignRepositoryImpl(
    private val retrofit: Retrofit,
    private val userDao: UserDao
) : CampaignRepository {
    /**
     * The service proxy is created on the first request rather than at construction, then reused
     * for every later call.
     */
    private val campaignServices: CampaignService by lazy { retrofit.create(CampaignService::class.java) }
    override suspend fun getCampaign(id: String): ApiResult<CampaignModel> {
        // The user is loaded once before the request, so the location sent and the userType used
        // by the mapper come from the same snapshot.
        val user = userDao.getUser()
        return handleApiResponse(
            apiCall = {
                campaignServices.getCampaign(
                    id = id,
                    city = user.city?.name.orEmpty(),
                    county = user.county?.name.orEmpty(),
                    expand = "FULL"
                )
            },
            mapData = { it.toCampaignModel(user.userType!!, isDetail = true) }
        )
    }

    override suspend fun getCampaignCondition(id: String): ApiResult<String> {
        return handleApiResponse(
            apiCall = {
                campaignServices.getCampaignCondition(
                    id = id
                )
            },
            mapData = { it.conditionsDescriptionsResponse.orEmpty() }
        )
    }


    override suspend fun getCampaigns(category: String, type: String): ApiResult<CampaignListModel> {
        val user = userDao.getUser()

        // A non-empty type picks the endpoint that also filters by payment method. For example,
        // type "" calls getCampaigns with only the category, while any other value is sent as
        // paymentMethod.
        return if (type.isNotEmpty()) {
            handleApiResponse(
                apiCall = {
                    campaignServices.getCampaignsByType(
                        city = user.city?.name.orEmpty(),
                        county = user.county?.name.orEmpty(),
                        category = category,
                        paymentMethod = type,
                        listName = "ipragaz-mobilContentCatalog"
                    )
                },
                mapData = { it.toCampaignsModel(user.userType!!) }
            )
        } else handleApiResponse(
            apiCall = {
                campaignServices.getCampaigns(
                    city = user.city?.name.orEmpty(),
                    county = user.county?.name.orEmpty(),
                    category = category,
                    listName = "ipragaz-mobilContentCatalog"
                )
            },
            mapData = { it.toCampaignsModel(user.userType!!) }
        )
    }

    override suspend fun getPrivilegeDetail(id: String): ApiResult<CampaignModel> {
        val user = userDao.getUser()
        return handleApiResponse(
            apiCall = {
                campaignServices.getPrivilegeDetail(
                    id = id,
                    city = user.city?.name.orEmpty(),
                    county = user.county?.name.orEmpty(),
                    expand = "FULL"
                )
            },
            mapData = { it.toCampaignModel(user.userType!!, isDetail = true) }
        )
    }

    /**
     * Unlike getCampaigns, privileges are filtered only by location and list name, with no
     * category or type.
     */
    override suspend fun getPrivileges(): ApiResult<CampaignListModel> {
        val user = userDao.getUser()
        return handleApiResponse(
            apiCall = {
                campaignServices.getPrivileges(
                    city = user.city?.name.orEmpty(),
                    county = user.county?.name.orEmpty(),
                    listName = "ipragaz-mobilContentCatalog"
                )
            },
            mapData = { it.toCampaignsModel(user.userType!!) }
        )
    }

    override suspend fun getPromoCode(id: Int): ApiResult<PromoCodeModel> {
        return handleApiResponse(
            apiCall = {
                campaignServices.getPromoCode(
                    id = id
                )
            },
            mapData = {
                PromoCodeModel(
                    endDate = it.endDate,
                    message = it.message,
                    promoCode = it.promoCode,
                    title = it.title,
                    errorMessage = it.errorMessage,
                    hyperlinkUrl = it.hyperlinkUrl
                )
            }
        )
    }

}
