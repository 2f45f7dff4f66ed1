package app.image2

import android.graphics.drawable.Drawable

/**
 * A drawable together with whether it was sampled.
 *
 * @property drawable The image drawable.
 * @property isSampled True if the image was sampled.
 */
data class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
)
