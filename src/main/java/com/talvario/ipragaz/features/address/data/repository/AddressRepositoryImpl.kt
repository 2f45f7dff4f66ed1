/*
 * Fetches addresses and the city, county, neighbourhood and street lists from a Retrofit service,
 * maps the responses to domain models, and saves, updates or deletes addresses. Each method passes
 * a request lambda and a mapping lambda to safeApiCall; the mapping lambda takes the response as
 * its receiver. The address list is the only shared state: getAddress fills it in the application
 * memory data source, and every write clears it first.
 */
package com.talvario.ipragaz.features.address.data.repository

import com.talvario.ipragaz.features.address.data.api.AddressService
import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import com.talvario.ipragaz.features.address.data.local.memory.AddressMemoryLocalDataSource
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.address.domain.model.Neighbourhood
import com.talvario.ipragaz.features.address.domain.model.Street
import repository.AddressRepository
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource
import app.result.ApiResult
import com.talvario.ipragaz.features.address.data.mapper.toAddress
import com.talvario.utility.requestWith as safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class AddressRepositoryImpl(
    private val retrofit: Retrofit,
    addressMemoryLocalDS: AddressMemoryLocalDataSource,
    private val applicationMemoryLocalDataSource: ApplicationMemoryLocalDataSource,
) : AddressRepository {
    /**
     * The service is built by Retrofit on first use, not in the constructor, and then reused for
     * every later call.
     */
    private val addressServicesLazy = lazy { retrofit.create(AddressService::class.java) }
    /**
     * Declared on Any, so `services` resolves from any implicit receiver, including the response
     * receivers inside onSuccess lambdas.
     */
    private val Any.services get() = addressServicesLazy.value

    override suspend fun getAddress(): ApiResult<List<Address>> {
        return withContext(Dispatchers.IO) {
            safeApiCall(
                apiCall = { services.getAddresses() },
                onSuccess = {
                    // Cache the fetched addresses in memory before mapping them
                    applicationMemoryLocalDataSource.addresses = addresses
                    addresses.map {
                        // The cache keeps the raw response models, while callers get the mapped
                        // domain addresses.
                        it.toAddress()
                    }
                },
            )
        }
    }

    /**
     * The flow is cold: each collection sends a new request and emits one result. With no
     * withContext, the request runs on the collector's dispatcher.
     */
    override fun getCities(): Flow<ApiResult<List<City>>> =
        flow {
            emit(
                safeApiCall(
                    apiCall = { services.getCities() },
                    onSuccess = { this.cities.map { City(it.isocode.orEmpty(), it.name.orEmpty()) } },
                ),
            )
        }

    override suspend fun getDetailAddress(addressId: String): ApiResult<Address> {
        return withContext(Dispatchers.IO) {
            safeApiCall(
                apiCall = { services.getDetailAddress(addressId) },
                onSuccess = { toAddress() },
            )
        }
    }

    /**
     * Unlike getAddress, this call and the two below it run on the caller's dispatcher. Only the
     * name gets a default; the isocode is passed through as returned.
     */
    override suspend fun getDistrictsOfCity(cityId: String): ApiResult<List<County>> {
        return safeApiCall(
            apiCall = { services.getCounties(cityId) },
            onSuccess = { this.counties.map { County(it.isocode, it.name.orEmpty()) } },
        )
    }

    override suspend fun getNeighbourhoods(countyId: String): ApiResult<List<Neighbourhood>> {
        return safeApiCall(
            apiCall = { services.getNeighbourhoods(countyId) },
            onSuccess = { this.neighborhoods.map { Neighbourhood(it.isocode, it.name.orEmpty()) } },
        )
    }

    override suspend fun getStreets(neighbourId: String): ApiResult<List<Street>> {
        return safeApiCall(
            apiCall = { services.getStreets(neighbourId) },
            onSuccess = { this.streets.map { Street(it.isocode, it.name.orEmpty()) } },
        )
    }

    /**
     * The server's response model is returned unchanged, with no mapping to a domain type.
     */
    override suspend fun saveAddress(address: AddressModel): ApiResult<AddressModel> {
        // Invalidate the cached address list before changing it on the server
        applicationMemoryLocalDataSource.addresses = emptyList()
        return withContext(Dispatchers.IO) {
            safeApiCall(
                apiCall = { services.saveAddress(address) },
                onSuccess = { this },
            )
        }
    }

    override suspend fun deleteAddress(addressId: String): ApiResult<Unit> {
        // The cache is cleared before the request, so it stays empty even if the delete fails,
        // until getAddress succeeds again.
        applicationMemoryLocalDataSource.addresses = emptyList()
        return withContext(Dispatchers.IO) {
            safeApiCall(
                apiCall = { services.deleteAddress(addressId) },
                onSuccess = { Unit },
            )
        }
    }

    override suspend fun updateAddress(
        addressId: String,
        address: AddressModel,
    ): ApiResult<Unit> {
        // Same as for delete: the cached list is cleared whatever the outcome of the update.
        applicationMemoryLocalDataSource.addresses = emptyList()
        return withContext(Dispatchers.IO) {
            safeApiCall(
                apiCall = { services.updateAddress(addressId, address) },
                onSuccess = { Unit },
            )
        }
    }
}
