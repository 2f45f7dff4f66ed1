package com.talvario.ipragaz.features.address.domain.usecases

import repository.AddressRepository

/**
 * Hands the neighbourhood picker the address repository whose neighbourhoods of a district it
 * reads.
 */
class GetNeighbourhoodsUseCase(val addressRepository: AddressRepository)
