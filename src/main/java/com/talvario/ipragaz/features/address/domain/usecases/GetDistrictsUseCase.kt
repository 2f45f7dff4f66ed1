/*
 * Carries a late-set address repository for district lookups.
 */
package com.talvario.ipragaz.features.address.domain.usecases

import repository.AddressRepository

/**
 * Hands the district pickers the address repository whose districts of a city they read; the
 * repository is set after construction.
 */
class GetDistrictsUseCase {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var addressRepository: AddressRepository
}
