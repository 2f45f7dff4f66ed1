// Stand-in for the input-mask library's affinity strategy (not served here): how a mask is chosen
// among several; PREFIX prefers the mask that keeps the most of the typed text from its start.
package com.redmadrobot.inputmask.helper

/**
 * The library's other strategies, such as CAPACITY, are absent here.
 */
enum class AffinityCalculationStrategy {
    PREFIX
}
