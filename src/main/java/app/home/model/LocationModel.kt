/*
 * A mutable coordinate pair in which either latitude or longitude may be null.
 */
package app.home.model

data class LocationModel(
    var latitude: Double?,
    var longitude: Double?
)
