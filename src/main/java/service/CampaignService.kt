/*
 * Retrofit declarations of the campaign and privilege calls; each suspend function sends one GET
 * and returns the parsed body. List calls take the location and a list name as query parameters,
 * and single-item calls take an id in the path. The interface is visible only inside its module.
 */
package service

import com.talvario.ipragaz.features.campaigns.data.model.response.CampaignConditionResponse
import com.talvario.ipragaz.features.home.data.remote.model.CampaignContentResponse
import com.talvario.ipragaz.features.home.data.remote.model.CampaignResponse
import com.talvario.ipragaz.features.home.data.remote.model.PromoCodeResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for campaigns and privileges; city and county are sent as names, not codes.
 */
internal interface CampaignService {

    @GET("occ/v2/demo-shop/campaigns")
    suspend fun getCampaigns(
        @Query("city") city: String,
        @Query("county") county: String,
        @Query("category") category: String,
        @Query("listName") listName: String,
    ): CampaignResponse

    /**
     * Uses the same path as getCampaigns, with a paymentMethod query added.
     */
    @GET("occ/v2/demo-shop/campaigns")
    suspend fun getCampaignsByType(
        @Query("city") city: String,
        @Query("county") county: String,
        @Query("category") category: String,
        @Query("paymentMethod") paymentMethod: String,
        @Query("listName") listName: String,
    ): CampaignResponse

    @GET("occ/v2/demo-shop/privileges")
    suspend fun getPrivileges(
        @Query("city") city: String,
        @Query("county") county: String,
        @Query("listName") listName: String,
    ): CampaignResponse

    /**
     * The Kotlin parameter expand is sent under the query name fields.
     */
    @GET("occ/v2/demo-shop/campaigns/{id}")
    suspend fun getCampaign(
        @Path("id") id: String,
        @Query("city") city: String,
        @Query("county") county: String,
        @Query("fields") expand: String,
    ): CampaignContentResponse

    @GET("occ/v2/demo-shop/privileges/{id}")
    suspend fun getPrivilegeDetail(
        @Path("id") id: String,
        @Query("city") city: String,
        @Query("county") county: String,
        @Query("fields") expand: String,
    ): CampaignContentResponse

    /**
     * Takes no location, only the campaign id in the path.
     */
    @GET("occ/v2/demo-shop/campaigns/{id}/conditions")
    suspend fun getCampaignCondition(@Path("id") id: String): CampaignConditionResponse

    /**
     * The only call keyed by an Int; Retrofit writes it into the path as its decimal text.
     */
    @GET("occ/v2/demo-shop/promocode/{id}")
    suspend fun getPromoCode(@Path("id") id: Int): PromoCodeResponse
}
