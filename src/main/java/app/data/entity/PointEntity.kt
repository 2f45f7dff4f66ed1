package app.data.entity

import kotlinx.serialization.Serializable

/**
 * The user's point figures as last read from the server, kept with the user row.
 */
@Serializable
data class PointEntity(
    val pointsFormatted: String,
    val storePointsReceived: String,
    val pointsSpent: String,
)
