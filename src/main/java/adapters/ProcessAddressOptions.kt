/*
 * Each option's value matches its constant's name; the single option selects the address.
 */
package adapters

/**
 * What a tap on an address row asks for; value is the text handed on with the address.
 */
enum class ProcessAddressOptions(val value: String) {
    SELECT("SELECT"),
}
