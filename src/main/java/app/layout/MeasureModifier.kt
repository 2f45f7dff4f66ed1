package app.layout

import androidx.compose.ui.layout.e_2
import measure.MeasurableChild
import measure.MeasuredResult

/**
 * Element that measures the [measurable] with the given [constraints].
 */
interface MeasureModifier : ModifierElement {
    /**
     * Constraints arrive as a single Long rather than an object.
     */
    fun measure(measureScope: e_2, measurable: MeasurableChild, constraints: Long): MeasuredResult
}
