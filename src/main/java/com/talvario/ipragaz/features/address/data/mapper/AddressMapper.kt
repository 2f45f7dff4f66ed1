package com.talvario.ipragaz.features.address.data.mapper

import com.talvario.ipragaz.features.address.data.api.model.address.AddressCity
import com.talvario.ipragaz.features.address.data.api.model.address.AddressCounty
import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import com.talvario.ipragaz.features.address.data.api.model.address.AddressNeighborhood
import com.talvario.ipragaz.features.address.data.api.model.address.AddressStreet
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.address.domain.model.City
import com.talvario.ipragaz.features.address.domain.model.County
import com.talvario.ipragaz.features.address.domain.model.Neighbourhood
import com.talvario.ipragaz.features.address.domain.model.Street

/**
 * Maps a served address to the domain one; the formatted address joins the neighbourhood, street,
 * building and apartment with the county and city, skipping the parts that are missing.
 */
fun AddressModel.toAddress(): Address = Address(
    addressId = id,
    addressName = addressTitle,
    city = city?.let { City(it.isocode.orEmpty(), it.name) },
    county = county?.let { County(it.isocode.orEmpty(), it.name) },
    neighbourhood = neighborhood?.let { Neighbourhood(it.isocode.orEmpty(), it.name) },
    street = street?.let { Street(it.isocode.orEmpty(), it.name) },
    floorNo = floor,
    defaultAddress = defaultAddress,
    apartmentNo = apartmentNumber,
    buildingNo = buildingNumber,
    addressDescription = line1,
    formatedAddress = listOfNotNull(
        neighborhood?.name,
        street?.name,
        buildingNumber?.let { "No:$it" },
        apartmentNumber?.let { "D:$it" },
        listOfNotNull(county?.name, city?.name).joinToString("/").ifEmpty { null },
    ).joinToString(" "),
)

/**
 * Maps a domain address back to the shape the address endpoints take.
 */
fun Address.toAddressModel(): AddressModel = AddressModel(
    id = addressId,
    addressTitle = addressName,
    apartmentNumber = apartmentNo,
    buildingNumber = buildingNo,
    city = city?.let { AddressCity(it.cityId, it.cityName) },
    county = county?.let { AddressCounty(it.countyId, it.countyName) },
    floor = floorNo,
    defaultAddress = defaultAddress,
    line1 = addressDescription,
    neighborhood = neighbourhood?.let { AddressNeighborhood(it.neighbourId, it.neighbourName) },
    street = street?.let { AddressStreet(it.streetId, it.streetName) },
)
