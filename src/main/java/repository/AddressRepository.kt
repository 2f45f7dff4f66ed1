/*
 * Address data for the address screens: the user's saved addresses, one address by id, and saving,
 * updating and deleting an address. It also serves the place pickers' chain from city to county,
 * neighbourhood and street, where each step is asked with the id picked at the step before.
 */
package repository

import app.result.ApiResult
import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.address.domain.model.Neighbourhood
import com.talvario.ipragaz.features.address.domain.model.Street
import kotlinx.coroutines.flow.Flow

interface AddressRepository {
    suspend fun getAddress(): ApiResult<List<Address>>

    /**
     * The only member that streams: it returns a Flow the caller collects, not one suspended
     * answer.
     */
    fun getCities(): Flow<ApiResult<List<City>>>

    suspend fun getDetailAddress(addressId: String): ApiResult<Address>

    suspend fun getDistrictsOfCity(cityId: String): ApiResult<List<County>>

    suspend fun getNeighbourhoods(countyId: String): ApiResult<List<Neighbourhood>>

    suspend fun getStreets(neighbourId: String): ApiResult<List<Street>>

    suspend fun saveAddress(address: AddressModel): ApiResult<AddressModel>

    suspend fun deleteAddress(addressId: String): ApiResult<Unit>

    suspend fun updateAddress(addressId: String, address: AddressModel): ApiResult<Unit>
}
