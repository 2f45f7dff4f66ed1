package app.layout

/**
 * A [MeasureModifier] that can also be handed updated constraints.
 */
interface ConstraintMeasureModifier : MeasureModifier {
    /**
     * Takes constraints in the same Long form that measure receives.
     */
    fun updateConstraints(constraints: Long)
}
