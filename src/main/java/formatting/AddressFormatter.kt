/*
 * Builds a single display line for an address, preferring a ready-made text over assembling its
 * parts.
 */
package formatting

import com.talvario.ipragaz.features.address.domain.model.Address

/**
 * The one-line text of an address: the server's formatted text when it has one, else its parts
 * from the street to the city.
 */
object AddressFormatter {
    /**
     * A null or empty formatedAddress falls back to the parts. Missing parts are skipped and empty
     * names are filtered out, so no double spaces appear. Example: neighbourName "A", no street,
     * buildingNo 12, cityName "B" gives "A No: 12 B". With every part missing, the result is "".
     */
    fun format(address: Address): String =
        address.formatedAddress?.takeIf { it.isNotEmpty() } ?: listOfNotNull(
            address.neighbourhood?.neighbourName,
            address.street?.streetName,
            address.buildingNo?.let { "No: $it" },
            address.apartmentNo?.let { "Daire: $it" },
            address.county?.countyName,
            address.city?.cityName,
        ).filter { it.isNotEmpty() }.joinToString(" ")
}
