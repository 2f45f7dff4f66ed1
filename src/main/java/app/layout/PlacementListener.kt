package app.layout

import androidx.compose.ui.node.NodeCoordinator
import measure.PositionedCoordinates

/**
 * Receives placement callbacks; every callback does nothing by default.
 */
interface PlacementListener : ModifierElement {
    fun onOffsetChanged(offset: Long) {}

    /**
     * Receives the NodeCoordinator itself, while the next callback receives PositionedCoordinates.
     */
    fun onCoordinatesAttached(coordinates: NodeCoordinator) {}

    fun onLayoutCoordinatesChanged(coordinates: PositionedCoordinates) {}
}
