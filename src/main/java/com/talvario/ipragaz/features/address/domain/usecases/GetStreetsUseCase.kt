/*
 * Carries a late-set address repository for street lookups.
 */
package com.talvario.ipragaz.features.address.domain.usecases

import repository.AddressRepository

/**
 * Hands the street picker the address repository whose streets of a neighbourhood it reads; the
 * repository is set after construction.
 */
class GetStreetsUseCase {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var addressRepository: AddressRepository
}
