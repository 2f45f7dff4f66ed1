/*
 * Converts the domain address to the API model, saves it through the repository and returns the
 * repository's result unchanged.
 */
package app.callbacks

import app.result.ApiResult
import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import com.talvario.ipragaz.features.address.data.mapper.toAddressModel
import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl
import com.talvario.ipragaz.features.address.domain.model.Address

/**
 * Saves a new address of the user; the address detail screen calls it with the filled form.
 */
class AddressDetailUseCase {

    /**
     * Must be assigned before the first call; invoking earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addressRepository: AddressRepositoryImpl

    suspend operator fun invoke(address: Address): ApiResult<AddressModel> =
        addressRepository.saveAddress(address.toAddressModel())
}
