/*
 * Holds mutable transform settings for a graphics layer, starting from unit scale and zero
 * translation, rotation and elevation.
 */
package app.layout

import graphics.LayerDefaults

class GraphicsLayerProperties() {
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var translationX: Float = 0f
    var translationY: Float = 0f
    var shadowElevation: Float = 0f
    var rotationX: Float = 0f
    var rotationY: Float = 0f
    var cameraDistance: Float = 8f
    var transformOrigin: Long = LayerDefaults.DEFAULT_ORIGIN
}
