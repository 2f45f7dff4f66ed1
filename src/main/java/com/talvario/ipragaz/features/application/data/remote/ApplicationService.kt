/*
 * Declares the Retrofit endpoints, all under the demo-shop OCC path, that feed the app's screens:
 * CMS pages and components, splash keys, paged store lists, single stores, benefits and the
 * location of a coordinate pair. Each one is a suspend call that returns the parsed body. Because
 * of that, Retrofit throws on a non-2xx status instead of returning null.
 */
package com.talvario.ipragaz.features.application.data.remote

import com.talvario.ipragaz.features.application.data.remote.model.response.LocationScreenComponentResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.SplashResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.HomePageResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.LocationResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreListResponse
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import com.talvario.ipragaz.features.home.data.remote.model.BenefitResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Content the app shows around its screens: CMS pages and components, the splash keys, the stores,
 * how to take a benefit and the location of a position.
 */
interface ApplicationService {

    /**
     * All four values are sent as query parameters, with loadType going out under the fields key.
     */
    @GET("occ/v2/demo-shop/cms/pages")
    suspend fun fetchScreen(
        @Query("pageLabelOrId") screenName: String,
        @Query("city") userCity: String,
        @Query("county") userCounty: String,
        @Query("fields") loadType: String
    ): HomePageResponse

    /**
     * Retrofit places componentId into the path and URL-encodes it.
     */
    @GET("occ/v2/demo-shop/cms/components/{componentId}")
    suspend fun fetchComponent(@Path("componentId") componentId: String): LocationScreenComponentResponse

    @GET("occ/v2/demo-shop/splashkeys")
    suspend fun fetchTexts(): SplashResponse

    /**
     * offset is sent as currentPage and limit as pageSize. Retrofit leaves a null latitude or
     * longitude out of the URL entirely.
     */
    @GET("occ/v2/demo-shop/stores")
    suspend fun fetchStoresByCity(
        @Query("currentPage") offset: Int,
        @Query("pageSize") limit: Int,
        @Query("fields") storeListMode: String,
        @Query("cityId") cityId: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): StoreListResponse

    /**
     * This uses the same path as fetchStoresByCity. The two differ only in the key sent in place
     * of cityId. A null searchText is omitted, the same way the coordinates are.
     */
    @GET("occ/v2/demo-shop/stores")
    suspend fun fetchStoresByCoordinates(
        @Query("currentPage") offset: Int,
        @Query("pageSize") limit: Int,
        @Query("fields") storeListMode: String,
        @Query("query") searchText: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): StoreListResponse

    /**
     * storeCode goes into the path URL-encoded, so a code containing a slash stays one segment.
     */
    @GET("occ/v2/demo-shop/stores/{storeCode}")
    suspend fun getStore(@Path("storeCode") storeCode: String): StoreResponse

    @GET("occ/v2/demo-shop/benefits/{benefitCode}")
    suspend fun getBenefit(@Path("benefitCode") benefitCode: String): BenefitResponse

    /**
     * If one coordinate is null, only the other is sent.
     */
    @GET("occ/v2/demo-shop/location")
    suspend fun fetchLocation(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): LocationResponse
}
