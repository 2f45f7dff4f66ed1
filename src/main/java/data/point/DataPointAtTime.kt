/*
 * Mutable pair of a timestamp and one float reading.
 */
package data.point

data class DataPointAtTime(
    var time: Long, var dataPoint: Float
)
