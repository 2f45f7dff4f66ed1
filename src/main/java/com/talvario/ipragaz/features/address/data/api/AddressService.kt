/*
 * Declares suspend Retrofit calls, each run inside a coroutine. A non-success status throws
 * HttpException instead of returning. The paths are relative to the base URL this interface is
 * built with.
 */
package com.talvario.ipragaz.features.address.data.api

import com.talvario.ipragaz.features.address.data.api.model.CitiesResponse
import com.talvario.ipragaz.features.address.data.api.model.CountiesResponse
import com.talvario.ipragaz.features.address.data.api.model.NeighborhoodsResponse
import com.talvario.ipragaz.features.address.data.api.model.StreetsResponse
import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import com.talvario.ipragaz.features.address.data.api.model.addresses.AddressesResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints for the signed-in user's addresses and the city, county, neighbourhood and
 * street lookups that fill the address form.
 */
interface AddressService {

    @GET("occ/v2/demo-shop/users/current/addresses")
    suspend fun getAddresses(): AddressesResponse

    @GET("occ/v2/demo-shop/users/current/addresses/{addressId}")
    suspend fun getDetailAddress(@Path("addressId") addressId: String): AddressModel

    /**
     * Returns the address as the server stores it, not the one sent.
     */
    @POST("occ/v2/demo-shop/users/current/addresses")
    suspend fun saveAddress(@Body address: AddressModel): AddressModel

    /**
     * Returns Unit, so any answer body is ignored and success is just the call completing without
     * throwing.
     */
    @PATCH("occ/v2/demo-shop/users/current/addresses/{addressId}")
    suspend fun updateAddress(@Path("addressId") addressId: String, @Body address: AddressModel): Unit

    @DELETE("occ/v2/demo-shop/users/current/addresses/{addressId}")
    suspend fun deleteAddress(@Path("addressId") addressId: String): Unit

    /**
     * The lookups chain: a chosen city's id fetches its counties, a county's id its
     * neighbourhoods, and a neighbourhood's id its streets.
     */
    @GET("occ/v2/demo-shop/cities")
    suspend fun getCities(): CitiesResponse

    @GET("occ/v2/demo-shop/cities/{cityId}/counties")
    suspend fun getCounties(@Path("cityId") cityId: String): CountiesResponse

    @GET("occ/v2/demo-shop/counties/{countyId}/neighborhoods")
    suspend fun getNeighbourhoods(@Path("countyId") countyId: String): NeighborhoodsResponse

    /**
     * The Kotlin parameter is neighbourId but the placeholder is neighborhoodId; only the
     * annotation's name has to match the URL.
     */
    @GET("occ/v2/demo-shop/neighborhoods/{neighborhoodId}/streets")
    suspend fun getStreets(@Path("neighborhoodId") neighbourId: String): StreetsResponse
}
