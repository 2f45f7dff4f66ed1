package com.talvario.ipragaz.features.address.domain.usecases

import repository.AddressRepository

/**
 * Hands the city pickers the address repository whose city list they read.
 */
class GetCitiesUseCase(val addressRepository: AddressRepository)
