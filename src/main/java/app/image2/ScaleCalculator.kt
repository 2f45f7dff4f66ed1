/*
 * Scales a source size to a destination: FIT takes the smaller of the width and height ratios,
 * FILL the larger.
 */
package app.image2

import coil.size.Scale
import kotlin.math.max
import kotlin.math.min

object ScaleCalculator {

    @JvmStatic
    fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scale: Scale,
    ): Double {
        val widthPercent = dstWidth.toDouble() / srcWidth
        val heightPercent = dstHeight.toDouble() / srcHeight
        // E.g. 200x100 into 100x100 gives ratios 0.5 and 1.0, so FIT returns 0.5 and FILL 1.0.
        return when (scale) {
            Scale.FIT -> min(widthPercent, heightPercent)
            Scale.FILL -> max(widthPercent, heightPercent)
        }
    }
}
