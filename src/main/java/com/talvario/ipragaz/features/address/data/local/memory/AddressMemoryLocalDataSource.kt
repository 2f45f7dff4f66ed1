package com.talvario.ipragaz.features.address.data.local.memory

/**
 * In-memory store of the address feature, one per process; the address list itself is cached in
 * ApplicationMemoryLocalDataSource.addresses.
 */
class AddressMemoryLocalDataSource
