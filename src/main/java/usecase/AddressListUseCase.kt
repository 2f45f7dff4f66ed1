package usecase

import repository.AddressRepository

/**
 * Hands the address lists (the address screen, the dealer sheet) the address repository they read.
 */
class AddressListUseCase(val addressRepository: AddressRepository)
